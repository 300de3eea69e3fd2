package testsupport

import com.google.android.gms.internal.maps.zzk
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy

/**
 * Maps as a phone with Play services has it: the map fragment hands its map when asked, where
 * Robolectric has no maps module to load. The map's delegates (the map, its settings, the markers
 * and circles it adds, the icon factory) keep each call in [calls] and answer with their type's
 * default, or another such delegate. Needs com.google.android.gms.maps in the test's
 * instrumentedPackages.
 */
@Implements(SupportMapFragment::class)
class MapsOnDevice {
    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        BitmapDescriptorFactory.zza(delegate(zzk::class.java))
        callback.onMapReady(map)
    }

    companion object {
        val calls = mutableListOf<String>()
        val map by lazy { GoogleMap(delegate(IGoogleMapDelegate::class.java)) }

        fun <T> delegate(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            calls += method.name + (args?.joinToString(prefix = "(", postfix = ")") ?: "()")
            val answer = method.returnType
            when {
                answer.isInterface -> delegate(answer)
                answer.isPrimitive && answer != Void.TYPE -> java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(answer, 1), 0)
                else -> null
            }
        })
    }
}
