/*
 * Calls the view model's dispatchIntentAction, ignoring the scope it is given.
 */
package app.map2

import kotlinx.coroutines.CoroutineScope

class SuspendedVoidCall(private val viewModel: SharingViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.dispatchIntentAction()
    }
}
