/*
 * Runs the view model's add-flow completion without a created method's id.
 */
package app.payment

suspend fun PaymentMethodViewModel.completeFlow() {
    completeFlow(null)
}
