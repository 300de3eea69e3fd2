package app.ui.payment

import android.location.Location
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.math.abs
import kotlin.math.sign

/** Camera and position helpers of the app's maps. */
object CameraUtils {

    /**
     * The point [fraction] of the way from [from] to [to], linear in latitude and longitude; the
     * longitude takes the shorter way across the 180th meridian.
     */
    @JvmStatic
    fun interpolate(fraction: Float, from: LatLng, to: LatLng): LatLng {
        val latitude = (to.latitude - from.latitude) * fraction + from.latitude
        var longitudeDelta = to.longitude - from.longitude
        if (abs(longitudeDelta) > 180) {
            longitudeDelta -= sign(longitudeDelta) * 360
        }
        val longitude = longitudeDelta * fraction + from.longitude
        return LatLng(latitude, longitude)
    }

    /** Animates the camera to [location], keeping its zoom. */
    @JvmStatic
    fun animateCamera(map: GoogleMap, location: Location) {
        map.animateCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
    }

    /** Moves the camera at once to show [bounds], [padding] pixels inside the map's edges. */
    @JvmStatic
    fun moveCameraToBounds(mapScope: GoogleMap, bounds: LatLngBounds, padding: Int) {
        mapScope.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
    }
}
