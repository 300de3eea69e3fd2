package app.payment

/**
 * What the payment methods list reads of the selection under way: a payment is pending while the
 * chosen method is being made the default one.
 */
class PaymentMethodsContentState(val selection: SelectedPaymentMethod?) {
    val hasPendingPayment: Boolean get() = selection?.loading == true
}
