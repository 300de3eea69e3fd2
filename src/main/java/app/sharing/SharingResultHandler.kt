package app.sharing

import app.endride.EndRideResult
import app.map2.SharingViewModel

/**
 * A navigation result's handler on the sharing home's view model, chosen by [kind]: kind 2 hands
 * an end-ride result (EndRideNavigationResult) to SharingViewModel.onEndRideResult.
 */
class SharingResultHandler(private val viewModel: SharingViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            2 -> viewModel.onEndRideResult(result as EndRideResult)
        }
    }
}
