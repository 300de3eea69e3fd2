/*
 * Handles an API error result. When its code marks a payment method success, the payment state is
 * reset to None inside a nested snapshot and true is returned; any other code returns false and
 * changes nothing.
 */
package app.wallet

import androidx.compose.runtime.snapshots.MutableSnapshot
import androidx.compose.runtime.snapshots.Snapshot
import app.apierror.ApiErrorResult

@OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
class PaymentSuccessHandler(val viewModel: WalletViewModel) : suspend (ApiErrorResult) -> Boolean {
    /** The form that compiled callers use, with the continuation of a suspend lambda's constructor. */
    constructor(viewModel: WalletViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(p1: ApiErrorResult): Boolean {
        // Only an exact string match counts, and the false return lets the caller deal with other
        // codes itself.
        if (p1.code == "paymentMethodSuccessResultCode") {
            // Resets the payment state inside a nested mutable snapshot.
            val mutableSnapshot = (Snapshot.current as? MutableSnapshot)?.takeNestedMutableSnapshot(null, null)
                ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
            try {
                val previous = mutableSnapshot.unsafeEnter()
                try {
                    viewModel.setAction(PaymentState.None)
                } finally {
                    mutableSnapshot.unsafeLeave(previous)
                }
                // Throws if the change conflicts when applied, in which case true is not returned.
                mutableSnapshot.apply().check()
            } finally {
                mutableSnapshot.dispose()
            }
            return true
        }
        return false
    }
}
