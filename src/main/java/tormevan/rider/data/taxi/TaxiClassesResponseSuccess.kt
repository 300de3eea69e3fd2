/*
 * Holds a successful reply listing taxi classes, waypoints, optional scheduling data, the selected
 * payment method and comment and request limits.
 */
package tormevan.rider.data.taxi

import rider.taxi.api.TaxiClassesResponse as TaxiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tormevan.rider.data.vehicle.SelectedPaymentMethod

/**
 * Every property except selectedPaymentMethod has a default, so only selected_payment_method must
 * appear in the JSON.
 */
@JsonClass(generateAdapter = true)
data class TaxiClassesResponseSuccess(
    @Json(name = "classes") val classes: List<TaxiClass> = emptyList(),
    @Json(name = "waypoints") val waypoints: List<List<Double>> = emptyList(),
    @Json(name = "scheduled_data") val scheduledData: ScheduledData? = null,
    @Json(name = "selected_payment_method") val selectedPaymentMethod: SelectedPaymentMethod,
    @Json(name = "scheduled_rides_only") val scheduledRidesOnly: Boolean = false,
    @Json(name = "max_comment_length") val maxCommentLength: Int? = null,
    @Json(name = "next_request_seconds") val nextRequestSeconds: Int? = null,
) : TaxiResponse
