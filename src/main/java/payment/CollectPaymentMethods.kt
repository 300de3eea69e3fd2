/*
 * Collects the view model's payment-methods flow into a PaymentMethodsEmitter, suspending while
 * the collection runs.
 */
package payment

class CollectPaymentMethods(private val viewModel: PaymentMethodsViewModel) {
    suspend operator fun invoke(): Unit =
        viewModel.paymentMethodsFlow.collect(PaymentMethodsEmitter(viewModel))
}
