package tormevan.rider.data.rent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tormevan.rider.data.vehicle.Addon
import tormevan.rider.data.vehicle.SelectedPaymentMethod

/**
 * Missing list keys become empty lists, while missing object or timestamp keys become null.
 */
@JsonClass(generateAdapter = true)
data class CurrentRideResponse(
    @Json(name = "rental") val rental: Rental? = null,
    @Json(name = "vehicle") val vehicle: RentalVehicle? = null,
    @Json(name = "addons") val addons: List<Addon> = emptyList(),
    @Json(name = "zone_update_timestamp") val zoneUpdateTimestamp: Long? = null,
    @Json(name = "selected_payment_method") val selectedPaymentMethod: SelectedPaymentMethod? = null,
    @Json(name = "vehicles") val vehicles: List<RentalVehicle> = emptyList(),
    @Json(name = "vehicle_models") val vehicleModels: List<RentVehicleModel> = emptyList(),
    @Json(name = "multiple_bookings_enabled") val multipleBookingsEnabled: Boolean = false,
)
