/*
 * Holds a successful availability answer for a booking: the chosen vehicle model, its addons, the
 * selected payment method, and an optional pricing package id and special price that default to
 * null when absent.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.rental.AvailableBookingResponse
import java.io.Serializable
import tormevan.rider.data.vehicle.Addon
import tormevan.rider.data.vehicle.SelectedPaymentMethod

@JsonClass(generateAdapter = true)
data class AvailableBookingResponseSuccess(
    @Json(name = "vehicle_model") val rentVehicleModel: RentVehicleModel,
    @Json(name = "addons") val addons: List<Addon>,
    @Json(name = "selected_payment_method") val selectedPaymentMethod: SelectedPaymentMethod,
    @Json(name = "pricing_package_id") val pricingPackageId: Int? = null,
    @Json(name = "special_price") val specialPrice: String? = null,
) : AvailableBookingResponse, Serializable
