package promo

/**
 * A callback of the promo screen on its view model, picked by [kind]: 0 closes the dialog that
 * confirms a redeemed code.
 */
class PromoDismissLambda(
    private val viewModel: PromoCodeViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.onPromoCodeRedeemedDialogDismiss()
            else -> throw IllegalArgumentException("Unknown promo callback $kind")
        }
    }
}
