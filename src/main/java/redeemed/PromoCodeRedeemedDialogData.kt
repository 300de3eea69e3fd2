package redeemed

/**
 * The dialog that confirms a redeemed promo code: shown while [visible], with the server's answer
 * to the redemption as [data]. The default is the hidden dialog.
 */
data class PromoCodeRedeemedDialogData(
    val visible: Boolean = false,
    val data: String? = null,
)
