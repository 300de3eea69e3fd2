package taxi.comment

import androidx.compose.runtime.snapshots.Snapshot
import androidx.navigation.NavController
import app.taxi2.TaxiRequestRideViewModel

/**
 * The taxi comment sheet's answer (kind 25 of the merged app.payment.auth.MultiActionCallback):
 * SaveComment stores the comment in the ride request's view model, then the sheet is closed;
 * CommentSaved only closes it.
 */
class CommentResultHandler(
    private val navController: NavController,
    private val requestViewModel: TaxiRequestRideViewModel,
) : (CommentAction) -> Unit {
    override fun invoke(action: CommentAction) {
        if (action is SaveComment) {
            // Written in a mutable snapshot, so observers see it as one change.
            Snapshot.withMutableSnapshot {
                requestViewModel.comment = action.comment
            }
        }
        // Inclusive, so the comment sheet itself is removed.
        navController.popBackStack("taxiAddComment/{argumentPlaceholder}", true)
    }
}
