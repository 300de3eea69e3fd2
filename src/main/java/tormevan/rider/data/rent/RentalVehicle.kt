/*
 * Describes a vehicle held in a rental, read from JSON with Moshi, and usable as the imported
 * Vehicle type through its overridden properties. createdMillisSinceBoot has no JSON name; when it
 * is not given, it takes SystemClock.elapsedRealtime(), the milliseconds since boot, at
 * construction. Instances are immutable, and withPaused returns a changed copy.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.SystemClock
import java.io.Serializable
import vehicle.Vehicle as RideVehicle
import tormevan.core.data.map.Coordinates

@JsonClass(generateAdapter = true)
data class RentalVehicle(
    @Json(name = "id")
    override val id: Int,

    @Json(name = "nr")
    override val nr: String,

    @Json(name = "battery_level")
    override val batteryLevel: Int? = null,

    @Json(name = "battery_info")
    override val batteryInfo: String? = null,

    @Json(name = "battery_mode")
    override val batteryMode: String = "MEDIUM",

    @Json(name = "coordinates")
    override val coordinates: Coordinates,

    @Json(name = "addons")
    val addonIds: List<Int> = emptyList(),

    @Json(name = "model_id")
    val modelId: Int,

    @Json(name = "special_price")
    val specialPrice: String? = null,

    @Json(name = "pick_up_location_id")
    val pickupLocationId: Int? = null,

    @Json(name = "return_location_id")
    val returnLocationId: Int? = null,

    @Json(name = "active_addons")
    val activeAddonIds: List<Int> = emptyList(),

    @Json(name = "allow_pause")
    val allowPause: Boolean = false,

    @Json(name = "is_paused")
    val isPaused: Boolean = false,

    @Json(name = "is_active_ride")
    val isActiveRide: Boolean = false,

    @Json(name = "pick_up_date")
    val pickupDate: String? = null,

    @Json(name = "return_date")
    val returnDate: String? = null,

    val createdMillisSinceBoot: Long = SystemClock.elapsedRealtime(),
) : RideVehicle, Serializable {
    companion object {

        /**
         * copy reuses every current property value, createdMillisSinceBoot included, so the paused
         * copy keeps the original timestamp instead of reading the clock again.
         */
        @JvmStatic
        fun withPaused(vehicle: RentalVehicle, paused: Boolean): RentalVehicle {
            return vehicle.copy(isPaused = paused)
        }
    }
}
