/*
 * Sends a DialogEvent with no dialog arguments on the view model's channel.
 */
package app.taxi.booking

class ClearSelectionContinuation(private val viewModel: TaxiChoosePlaceOnMapViewModel) {
    suspend operator fun invoke() =
        viewModel.channel.send(DialogEvent(null))
}
