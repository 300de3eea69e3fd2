package app.ui.payment

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/**
 * Turns a device location into the map's coordinates.
 */
object LocationMapper {
    @JvmStatic
    fun toLatLng(location: Location): LatLng = LatLng(location.latitude, location.longitude)
}
