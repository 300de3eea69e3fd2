package testsupport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzk
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.zzcc
import com.google.android.gms.maps.internal.zzf
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy

/**
 * Maps as a phone with Play services has it: the map fragment hands its map when asked, where
 * Robolectric has no maps module to load. The map's delegates (the map, its settings, the markers
 * and circles it adds, the icon factory) keep each call in [calls] and answer with their type's
 * default, or another such delegate. Needs com.google.android.gms.maps in the test's
 * instrumentedPackages. [Module] alone loads the maps module as a phone does: its creator is such
 * a delegate, so the map fragment's view is a plain map view where Robolectric would show Play
 * services' error text, and the map is not handed.
 */
@Implements(SupportMapFragment::class)
class MapsOnDevice {
    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        BitmapDescriptorFactory.zza(delegate(zzk::class.java))
        callback.onMapReady(map)
    }

    /** The maps module's loader, answering with the module's creator. */
    @Implements(zzcc::class)
    class Module {
        companion object {
            @JvmStatic
            @Implementation
            fun zza(context: Context, renderer: MapsInitializer.Renderer?): zzf = delegate(zzf::class.java)
        }
    }

    companion object {
        val calls = mutableListOf<String>()
        val map by lazy { GoogleMap(delegate(IGoogleMapDelegate::class.java)) }

        fun <T> delegate(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            calls += method.name + (args?.joinToString(prefix = "(", postfix = ")") ?: "()")
            val answer = method.returnType
            when {
                // The map's view, made with the inflater that the fragment hands.
                method.name == "onCreateView" -> ObjectWrapper.wrap(View((ObjectWrapper.unwrap(args!![0] as IObjectWrapper) as LayoutInflater).context))
                answer.isInterface -> delegate(answer)
                answer.isPrimitive && answer != Void.TYPE -> java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(answer, 1), 0)
                else -> null
            }
        })
    }
}
