/*
 * Holds the wallet and top-up settings decoded from a JSON object, with each property bound to a
 * snake_case key through @Json. Every property except merchantName has a default, which
 * WalletResponseJsonAdapter applies when the key is absent, so merchant_name is the only key that
 * must be present.
 */
package tormevan.rider.data.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * WalletResponseJsonAdapter depends on the order and types of these sixteen parameters, both for
 * its reflective constructor lookup and for its mask bits. Adding, removing or reordering a
 * parameter must be mirrored there.
 */
@JsonClass(generateAdapter = true)
data class WalletResponse(
    @Json(name = "options") val topUpOptions: List<TopUpOption> = emptyList(),
    @Json(name = "default_option") val defaultOption: Int? = null,
    @Json(name = "auto_topup_value") val autoTopUpValue: String? = null,
    @Json(name = "auto_topup_end_value") val autoTopUpEndValue: String? = null,
    @Json(name = "is_auto_topup_enabled") val isAutoTopUpEnabled: Boolean = false,
    @Json(name = "google_pay_save_card_amount") val googlePaySaveCardAmount: Long = 0L,
    @Json(name = "google_pay_save_card_amount_formatted") val googlePaySaveCardAmountFormatted: String = "",
    @Json(name = "merchant_name") val merchantName: String,
    @Json(name = "is_topup_flow_enabled") val isTopUpFlowEnabled: Boolean = true,
    @Json(name = "payment_provider") val paymentProvider: String = "STRIPE",
    @Json(name = "stripe_public_key") val stripePublicKey: String? = "",
    @Json(name = "is_save_card_required_to_enter_code") val isSaveCardRequiredToEnterPromoCode: Boolean = true,
    @Json(name = "in_app_google_pay_enabled") val inAppGooglePayEnabled: Boolean = false,
    @Json(name = "stripe_save_card_amount") val stripeSaveCardAmount: Long? = null,
    @Json(name = "stripe_save_card_amount_formatted") val stripeSaveCardAmountFormatted: String? = null,
    @Json(name = "selected_payment_method_info") val selectedPaymentMethodInfo: String = ""
)
