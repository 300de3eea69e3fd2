package testsupport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzaj
import com.google.android.gms.internal.maps.zzao
import com.google.android.gms.internal.maps.zzk
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.zzav
import com.google.android.gms.maps.internal.zzcc
import com.google.android.gms.maps.internal.zzf
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import org.robolectric.RuntimeEnvironment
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

        /** The listeners that the app set on the map, by their setter (setOnMarkerClickListener, ...). */
        val listeners = mutableMapOf<String, Any?>()

        private val tags = java.util.IdentityHashMap<Any, Any?>()

        /** A tap on [marker], as the map hands it to the marker click listener that the app set. */
        fun tap(marker: Marker): Boolean {
            val remote = Marker::class.java.getDeclaredField("zza").apply { isAccessible = true }.get(marker) as zzaj
            return (listeners["setOnMarkerClickListener"] as zzav).zzb(remote)
        }

        fun <T> delegate(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            calls += method.name + (args?.joinToString(prefix = "(", postfix = ")") ?: "()")
            if (method.name.startsWith("setOn")) listeners[method.name] = args?.firstOrNull()
            val answer = method.returnType
            when {
                // A marker is the same marker as another where their remote objects are one.
                type == zzaj::class.java && method.name == "zzE" -> proxy === args!![0]
                // A marker keeps the tag that the app sets on it (Marker.setTag, getTag).
                type == zzaj::class.java && method.name == "zzz" -> { tags[proxy] = args!![0]; null }
                type == zzaj::class.java && method.name == "zzi" -> tags[proxy] ?: ObjectWrapper::class.java.getMethod("wrap", Any::class.java).invoke(null, null)
                // A polygon is the same polygon as another where their remote objects are one, and keeps its tag.
                type == zzao::class.java && method.name == "zzB" -> proxy === args!![0]
                type == zzao::class.java && method.name == "zzy" -> { tags[proxy] = args!![0]; null }
                type == zzao::class.java && method.name == "zzj" -> tags[proxy] ?: ObjectWrapper::class.java.getMethod("wrap", Any::class.java).invoke(null, null)
                // The map's camera where it opens, over the equator at the world's zoom.
                method.name == "getCameraPosition" -> CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
                // The map's view, made with the inflater that the fragment hands.
                method.name == "onCreateView" -> ObjectWrapper.wrap(View((ObjectWrapper.unwrap(args!![0] as IObjectWrapper) as LayoutInflater).context))
                // A MapView's map view.
                method.name == "getView" -> ObjectWrapper.wrap(View(RuntimeEnvironment.getApplication()))
                answer.isInterface -> delegate(answer)
                answer.isPrimitive && answer != Void.TYPE -> java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(answer, 1), 0)
                else -> null
            }
        })
    }
}
