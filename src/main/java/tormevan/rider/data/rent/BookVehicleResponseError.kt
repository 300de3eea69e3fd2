/*
 * Describes an error payload decoded from JSON. It holds optional message, error and action
 * strings, three boolean action flags, a nullable document-verification flag, and an optional
 * verification id, selected payment method and fleet list. It implements ExitSurveyViewModel.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.rental.BookVehicleResponse as ExitSurveyViewModel
import tormevan.rider.data.user.Fleet
import tormevan.rider.data.vehicle.SelectedPaymentMethod

/**
 * Every property has a default, so a JSON object missing any key still decodes. The three non-null
 * Booleans fall back to false.
 */
@JsonClass(generateAdapter = true)
data class BookVehicleResponseError(
    @Json(name ="message")
    val message :String?=null,
    @Json(name ="action_open_wallet")
    val actionOpenWallet :Boolean= false,
    @Json(name ="action_save_card")
    val actionSaveCard :Boolean= false,
    @Json(name ="action_open_payment_method")
    val actionOpenPaymentMethod :Boolean= false,
    @Json(name ="action_document_verification_required")
    val actionDocumentVerificationRequired :Boolean?= null,
    @Json(name ="user_verification_id")
    val userVerificationId :String?= null,
    @Json(name ="error")
    val error :String?= null,
    @Json(name ="selected_payment_method")
    val selectedPaymentMethod: SelectedPaymentMethod?= null,
    @Json(name ="action")
    val action : String?= null,
    @Json(name ="rental_fleets")
    val rentalFleets: List<Fleet>?= null
):ExitSurveyViewModel
