/*
 * Passes each value of the view model's selection flow to an EmitDispatcher built from the
 * repository and the handler, suspending while collection runs.
 */
package payment

import app.flow.EmitDispatcher
import app.flow4.PaymentMethodRepository
import app.taxi.state.PaymentSelectionHandler

class PaymentSelectionCollector(
    private val viewModel: PaymentMethodsViewModel,
    private val repository: PaymentMethodRepository,
    private val handler: PaymentSelectionHandler
) {
    suspend operator fun invoke(): Unit =
        viewModel.selection.collect(EmitDispatcher(repository, handler))
}
