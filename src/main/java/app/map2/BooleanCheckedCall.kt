package app.map2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class BooleanCheckedCall(
    private val viewModel: VehicleActionsViewModel,
    private val rideViewModel: SharingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {

        // Reads only the current loading state; later changes are not observed here.
        val loggedIn = viewModel.loadingState.first()

        if (!loggedIn) {

            rideViewModel.clearSelection()
        }
    }
}
