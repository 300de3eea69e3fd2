/*
 * Holds the vehicle status JSON that VehicleStatusResponseJsonAdapter reads and writes, with each
 * property tied to its JSON key by @Json. Every parameter has a default, so a missing key becomes
 * null, or false for the three action flags.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi looks up the adapter class named after this class,
 * VehicleStatusResponseJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class VehicleStatusResponse(
    @Json(name = "message") val message: String? = null,
    @Json(name = "scooter") val vehicle: SharingVehicle? = null,
    @Json(name = "action_document_verification_required")
    val actionDocumentVerificationRequired: Boolean? = null,
    @Json(name = "action_open_wallet") val actionOpenWallet: Boolean = false,
    @Json(name = "action_open_payment_method") val actionOpenPaymentMethod: Boolean = false,
    @Json(name = "action_save_card") val actionSaveCard: Boolean = false,
    @Json(name = "is_available") val isAvailable: Boolean? = null,
    @Json(name = "user_verification_id") val userVerificationId: String? = null,
    @Json(name = "selected_payment_method") val selectedPaymentMethod: SelectedPaymentMethod? = null,
    @Json(name = "action") val action: String? = null,
    @Json(name = "reaction_test_required") val reactionTestRequired: ReactionTestRequired? = null,
    @Json(name = "pre_ride_questionnaire_form_id") val preRideQuestionnaireFormId: Int? = null,
)
