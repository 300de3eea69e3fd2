package testsupport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzaj
import com.google.android.gms.internal.maps.zzao
import com.google.android.gms.internal.maps.zzk
import com.google.android.gms.internal.maps.zzx
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.internal.zzav
import com.google.android.gms.maps.internal.zzcc
import com.google.android.gms.maps.internal.zzf
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import com.google.android.gms.maps.model.Marker
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy

/**
 * Maps as a phone with Play services has it: the map fragment hands its map when asked, where
 * Robolectric has no maps module to load. The map's delegates (the map, its settings, the markers
 * and circles it adds, the icon factory) keep each call in [calls] and answer with their type's
 * default, or another such delegate; a map keeps the camera that the app moves it to (to a place,
 * a place and zoom, or bounds), and its projection's visible region is the screen's span around
 * that camera. Needs com.google.android.gms.maps in the test's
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

        /** The map's camera where it opens, over the equator at the world's zoom. */
        private val opening = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)

        /** Each ground overlay's position. */
        private val positions = java.util.IdentityHashMap<Any, LatLng?>()

        /** Each map's camera where the app moved it, and each projection's map. */
        private val cameras = java.util.IdentityHashMap<Any, CameraPosition>()
        private val projections = java.util.IdentityHashMap<Any, Any>()

        /** The screen's size in the map's units (256 a world at zoom 0). */
        private fun screen() = RuntimeEnvironment.getApplication().resources.displayMetrics.let { it.widthPixels / it.density to it.heightPixels / it.density }

        private fun mercatorY(latitude: Double) = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2))

        private fun latitude(mercatorY: Double) = Math.toDegrees(2 * Math.atan(Math.exp(mercatorY)) - Math.PI / 2)

        /** The camera over [bounds]' centre at the highest zoom that shows them within [padding] pixels of the screen's edges. */
        private fun fitting(bounds: LatLngBounds, padding: Int): CameraPosition {
            val (width, height) = screen()
            val density = RuntimeEnvironment.getApplication().resources.displayMetrics.density
            val spanX = (bounds.northeast.longitude - bounds.southwest.longitude + 360) % 360 / 360
            val spanY = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) / (2 * Math.PI)
            val zoom = minOf(Math.log((width - 2 * padding / density) / 256 / spanX), Math.log((height - 2 * padding / density) / 256 / spanY)) / Math.log(2.0)
            return CameraPosition(bounds.center, zoom.toFloat().coerceIn(2f, 21f), 0f, 0f)
        }

        /** What the screen shows of the world around [camera]'s target at its zoom (north up). */
        private fun visibleRegion(camera: CameraPosition): VisibleRegion {
            val (width, height) = screen()
            val world = 256 * Math.pow(2.0, camera.zoom.toDouble())
            val halfLongitude = width / 2 / world * 360
            val y = mercatorY(camera.target.latitude)
            val north = latitude(y + height / 2 / world * 2 * Math.PI)
            val south = latitude(y - height / 2 / world * 2 * Math.PI)
            val west = camera.target.longitude - halfLongitude
            val east = camera.target.longitude + halfLongitude
            return VisibleRegion(LatLng(south, west), LatLng(south, east), LatLng(north, west), LatLng(north, east), LatLngBounds(LatLng(south, west), LatLng(north, east)))
        }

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
                // A ground overlay is the same overlay as another where their remote objects are one,
                // and keeps its tag and its position (from its options, then as the app sets it).
                type == zzx::class.java && method.name == "zzz" -> proxy === args!![0]
                type == zzx::class.java && method.name == "zzv" -> { tags[proxy] = args!![0]; null }
                type == zzx::class.java && method.name == "zzj" -> tags[proxy] ?: ObjectWrapper::class.java.getMethod("wrap", Any::class.java).invoke(null, null)
                type == zzx::class.java && method.name == "zzt" -> { positions[proxy] = args!![0] as LatLng; null }
                type == zzx::class.java && method.name == "zzk" -> positions[proxy]
                type == IGoogleMapDelegate::class.java && method.name == "addGroundOverlay" -> delegate(zzx::class.java).also { positions[it] = (args!![0] as GroundOverlayOptions).location }
                // The map's camera where the app moved it, else where it opens.
                method.name == "getCameraPosition" -> cameras[proxy] ?: opening
                // A camera update: the camera it makes from the one the map has.
                type == ICameraUpdateFactoryDelegate::class.java && method.name == "newLatLng" ->
                    ObjectWrapper.wrap { camera: CameraPosition -> CameraPosition(args!![0] as LatLng, camera.zoom, camera.tilt, camera.bearing) }
                type == ICameraUpdateFactoryDelegate::class.java && method.name == "newLatLngZoom" ->
                    ObjectWrapper.wrap { camera: CameraPosition -> CameraPosition(args!![0] as LatLng, args[1] as Float, camera.tilt, camera.bearing) }
                type == ICameraUpdateFactoryDelegate::class.java && method.name == "newLatLngBounds" ->
                    ObjectWrapper.wrap { _: CameraPosition -> fitting(args!![0] as LatLngBounds, args[1] as Int) }
                // The map moved (at once or animated) by such an update.
                type == IGoogleMapDelegate::class.java && (method.name == "moveCamera" || method.name.startsWith("animateCamera")) -> {
                    @Suppress("UNCHECKED_CAST")
                    ((args!![0] as? ObjectWrapper<*>)?.let { ObjectWrapper.unwrap<Any>(it) } as? (CameraPosition) -> CameraPosition)?.let { update ->
                        cameras[proxy] = update(cameras[proxy] ?: opening)
                    }
                    null
                }
                // The map's projection, over the map's camera.
                type == IGoogleMapDelegate::class.java && method.name == "getProjection" -> delegate(IProjectionDelegate::class.java).also { projections[it] = proxy }
                type == IProjectionDelegate::class.java && method.name == "getVisibleRegion" ->
                    visibleRegion(cameras[projections[proxy]] ?: opening)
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
