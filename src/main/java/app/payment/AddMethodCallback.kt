package app.payment

/**
 * The end of a payment method's add step (kind 1: iDEAL, 2: card, 3: Bancontact): told whether
 * the payment went on to the screen's Stripe launcher. If it didn't, the add flow ends here and
 * the add rows can be used again; otherwise Stripe's answer ends it.
 */
class AddMethodCallback(private val viewModel: PaymentMethodViewModel, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(handedOn: Boolean) {
        if (!handedOn) viewModel.resetSelectedPaymentMethod()
    }
}
