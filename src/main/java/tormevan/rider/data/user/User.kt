/*
 * Holds a user's account profile read from JSON. Keys without a default, such as email, user_id,
 * name and the amount strings, must be present. Optional flags, lists and nullable fields fall
 * back to false, an empty list or null when they are absent.
 */
package tormevan.rider.data.user

import android.os.SystemClock
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class User(
  @Json(name = "email")
  public val email: String,
  @Json(name = "user_id")
  public val userId: Int,
  @Json(name = "email_confirmed")
  public val emailConfirmed: Boolean,
  @Json(name = "is_verified")
  public val isVerified: Boolean,
  @Json(name = "language")
  public val languageCode: String,
  @Json(name = "name")
  public val name: String,
  @Json(name = "phone")
  public val phone: String,
  @Json(name = "referral_code")
  public val referralCode: String,
  @Json(name = "balance_amount")
  public val balanceAmount: String,
  @Json(name = "total_amount")
  public val totalAmount: String,
  @Json(name = "total_amount_info")
  public val totalAmountInfo: String? = null,
  @Json(name = "bonus_amount")
  public val bonusAmount: String,
  @Json(name = "total_amount_unformatted")
  public val totalAmountUnformatted: Float,
  @Json(name = "left_verification_seconds")
  public val leftVerificationSeconds: Int? = null,
  @Json(name = "share_url")
  public val shareUrl: String? = null,
  @Json(name = "debt")
  public val debt: Long? = null,
  @Json(name = "is_credit_card_saved")
  public val isCreditCardSaved: Boolean = false,
  @Json(name = "is_document_verification_required")
  public val isDocumentVerificationRequired: Boolean = false,
  @Json(name = "show_document_verification_in_profile")
  public val showDocumentVerificationInProfile: Boolean = false,
  @Json(name = "show_add_balance_bar")
  public val showAddBalanceBar: Boolean = false,
  @Json(name = "fleets")
  public val fleets: List<Fleet> = listOf(),
  @Json(name = "rental_fleets")
  public val rentalFleets: List<Fleet> = listOf(),
  @Json(name = "agree_marketing")
  public val agreeMarketing: Boolean = false,
  @Json(name = "prevent_remove_payment_method")
  public val preventRemovePaymentMethod: Boolean = false,
  @Json(name = "has_pre_ride_questionnaire")
  public val hasPreRideQuestionnaire: Boolean = false,
  public val createdElapsedRealtime: Long = SystemClock.elapsedRealtime(),
)
