package helpers

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/** Map points as device locations, for the distances between them. */
object LocationUtils {
    @JvmStatic
    fun toLocation(latLng: LatLng): Location =
        Location("").also { it.latitude = latLng.latitude; it.longitude = latLng.longitude }
}
