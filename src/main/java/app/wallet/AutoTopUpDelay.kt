/*
 * Waits half a second, then sets the view model's payment state to AutoTopUpInProgress inside a
 * nested mutable Compose snapshot. The snapshot is entered, applied and then disposed, in that
 * order.
 */
package app.wallet

import androidx.compose.runtime.snapshots.MutableSnapshot
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.delay

@OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
class AutoTopUpDelay(val viewModel: WalletViewModel) : suspend () -> Unit {
    /** The form that compiled callers use, with the continuation of a suspend lambda's constructor. */
    constructor(viewModel: WalletViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke() {
        // If the coroutine is cancelled during this delay, the call ends before any state is
        // changed.
        delay(500L)
        val mutableSnapshot = (Snapshot.current as? MutableSnapshot)?.takeNestedMutableSnapshot(null, null)
            ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
        try {
            val previous = mutableSnapshot.unsafeEnter()
            try {
                viewModel.setAction(PaymentState.AutoTopUpInProgress)
            } finally {
                mutableSnapshot.unsafeLeave(previous)
            }
            // check throws if the nested change could not be applied to the parent snapshot;
            // dispose below still runs.
            mutableSnapshot.apply().check()
        } finally {
            mutableSnapshot.dispose()
        }
    }
}
