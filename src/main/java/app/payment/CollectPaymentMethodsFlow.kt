/*
 * Passes each dialog the view model emits on resultFlow to a plain callback.
 */
package app.payment

suspend fun PaymentMethodViewModel.collectPaymentMethodsFlow(collector: (Any?) -> Unit) {
    resultFlow.collect { result ->
        collector.invoke(result)
    }
}
