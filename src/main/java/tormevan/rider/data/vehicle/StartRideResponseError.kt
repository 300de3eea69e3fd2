/*
 * Holds the error details a failed ride start can return, and serves as a RideResponse. Every
 * property has a default, so a JSON object missing any key still decodes. Absent keys give null,
 * false or an empty button list.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.scooter.ride.StartRideResult as RideResponse
import tormevan.rider.data.DialogButton

/**
 * actionOpenWallet and actionOpenPaymentMethod default to false.
 * actionDocumentVerificationRequired is a nullable Boolean, so only it can tell an absent key
 * (null) from an explicit false.
 */
@JsonClass(generateAdapter = true)
data class StartRideResponseError(
    @Json(name = "message_title")
    val messageTitle: String? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "action_open_wallet")
    val actionOpenWallet: Boolean = false,
    @Json(name = "action_open_payment_method")
    val actionOpenPaymentMethod: Boolean = false,
    @Json(name = "action_document_verification_required")
    val actionDocumentVerificationRequired: Boolean? = null,
    @Json(name = "user_verification_id")
    val userVerificationId: String? = null,
    @Json(name = "error")
    val error: String? = null,
    @Json(name = "selected_payment_method")
    val selectedPaymentMethod: SelectedPaymentMethod? = null,
    @Json(name = "dialog_buttons")
    val dialogButtons: List<DialogButton> = emptyList(),
    @Json(name = "reaction_test_required")
    val reactionTestRequired: ReactionTestRequired? = null,
    @Json(name = "pre_ride_questionnaire_form_id")
    val preRideQuestionnaireFormId: Int? = null,
) : RideResponse
