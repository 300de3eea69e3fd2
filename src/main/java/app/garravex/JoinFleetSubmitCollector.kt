/*
 * Sends the current access-code text and the screen's controlFlow to repository.joinPrivateFleet
 * and returns the reply, which observeState pairs with JoinFleetResultHandler.
 */
package app.garravex

// ----------------------------------------------------------------------------
// JoinFleetSubmitCollector
// ----------------------------------------------------------------------------
class JoinFleetSubmitCollector(private val viewModel: JoinFleetViewModel) {

    suspend operator fun invoke() =
        viewModel.repository.joinPrivateFleet(
            accessCode =
                viewModel.accessCode.value.value,
            controlFlow =
                viewModel.fleetArgs.controlFlow
        )
}
