/*
 * Holds the error response to a ride request. It has seven properties, all nullable and defaulting
 * to null, so that any subset of the keys can be present in the JSON.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import rider.taxi.api.TaxiRequestRideResponse

import tormevan.rider.data.vehicle.SelectedPaymentMethod

@JsonClass(generateAdapter = true)
data class TaxiRequestRideResponseError(
    @Json(name = "action") val action: String? = null,
    @Json(name = "message_title") val messageTitle: String? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "amount") val amount: Long? = null,
    @Json(name = "selected_payment_method")
    val selectedPaymentMethod: SelectedPaymentMethod? = null,
    @Json(name = "pre_ride_questionnaire_form_id")
    val preRideQuestionnaireFormId: Int? = null,
    @Json(name = "user_verification_id")
    val userVerificationId: String? = null
) : TaxiRequestRideResponse
