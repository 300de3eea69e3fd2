/*
 * Holds the answer to a reserve request: an optional message, a nullable verification flag, three
 * action flags that default to false, optional remaining seconds and a verification id. The last
 * property has no JSON name and is stamped at construction with SystemClock.elapsedRealtime, a
 * boot-based clock that wall-clock changes do not move.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import android.os.SystemClock

@JsonClass(generateAdapter = true)
data class ReserveVehicleResponse(
    @Json(name = "message")
    val message: String? = null,

    @Json(name = "action_document_verification_required")
    val actionDocumentVerificationRequired: Boolean? = null,

    @Json(name = "action_open_wallet")
    val actionOpenWallet: Boolean = false,

    @Json(name = "action_open_payment_method")
    val actionOpenPaymentMethod: Boolean = false,

    @Json(name = "action_save_card")
    val actionSaveCard: Boolean = false,

    @Json(name = "left_reservation_seconds")
    val leftReservationSeconds: Int? = null,

    @Json(name = "user_verification_id")
    val userVerificationId: String? = null,

    // Time since boot when this object was created.
    val elapsedMillisSinceBootWhenCreated: Long = SystemClock.elapsedRealtime(),
)
