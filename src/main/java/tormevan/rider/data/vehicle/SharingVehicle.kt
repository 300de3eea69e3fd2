/*
 * Holds one shared vehicle's state as parsed from JSON: Moshi maps each snake_case key to a
 * property, and Kotlin defaults fill in keys that are absent. createdMillisSinceBoot has no @Json
 * name, so its key is the property name itself; it is read back if present and otherwise stamped
 * at construction. That stamp counts from device boot, so it compares only with other
 * elapsedRealtime readings taken since the same boot.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.SystemClock
import app.scooter.ride.FuelType
import app.scooter.ride.LayoutStyle
import vehicle.Vehicle
import java.io.Serializable
import tormevan.core.data.map.Coordinates

/**
 * Only id, coordinates and modelId have no default, so Moshi throws if any of them is missing; a
 * JSON null for any non-null property also throws. For example, a payload with just those three
 * keys gives batteryMode "MEDIUM", cardLayout SIMPLE, fuelType ELECTRIC, empty addon lists and
 * rideSeconds 0. manualUnlock is false when absent but null when sent as null.
 */
@JsonClass(generateAdapter = true)
data class SharingVehicle(
    @Json(name = "id") override val id: Int,
    @Json(name = "name") val name: String? = null,
    @Json(name = "battery_level") override val batteryLevel: Int? = null,
    @Json(name = "battery_info") override val batteryInfo: String? = null,
    @Json(name = "battery_mode") override val batteryMode: String = "MEDIUM",
    @Json(name = "price_info") val priceInfo: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "coordinates") override val coordinates: Coordinates,
    @Json(name = "ride_info") val rideInfo: String? = null,
    @Json(name = "nr") override val nr: String? = null,
    @Json(name = "manual_unlock") val manualUnlock: Boolean? = false,
    @Json(name = "manual_locker_code") val manualLockerCode: String? = null,
    @Json(name = "reservation_minutes") val reservationMinutes: Int? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "map_icons") val mapIcons: MapIcons? = null,
    @Json(name = "allow_pause") val allowPause: Boolean = false,
    @Json(name = "pause_info") val pauseInfo: String? = null,
    @Json(name = "is_paused") val isPaused: Boolean = false,
    @Json(name = "card_layout") val cardLayout: LayoutStyle = LayoutStyle.SIMPLE,
    @Json(name = "fuel_type") val fuelType: FuelType = FuelType.ELECTRIC,
    @Json(name = "addons") val addonIds: List<Int> = emptyList(),
    @Json(name = "model_id") val modelId: Int,
    @Json(name = "dock_station_configuration_id") val stationConfigurationId: String? = null,
    @Json(name = "dock_station_id") val stationId: Int? = null,
    @Json(name = "special_price") val specialPrice: String? = null,
    @Json(name = "decreased_price") val decreasedPrice: String? = null,
    @Json(name = "increased_price") val increasedPrice: String? = null,
    @Json(name = "is_active_ride") val isActiveRide: Boolean = false,
    @Json(name = "park_info") val parkInfo: String? = null,
    @Json(name = "ride_seconds") val rideSeconds: Long = 0L,
    @Json(name = "left_reservation_seconds") val leftReservationSeconds: Int? = null,
    @Json(name = "active_addons") val activeAddonIds: List<Int> = emptyList(),
    @Json(name = "show_ring_action") val showRingAction: Boolean = false,
    @Json(name = "ring_action_enabled") val ringActionEnabled: Boolean = false,
    @Json(name = "pricing_package_id") val pricingPackageId: Int? = null,

    // Defaults to the time since boot when the vehicle is created.
    val createdMillisSinceBoot: Long = SystemClock.elapsedRealtime(),
) : Vehicle, Serializable
