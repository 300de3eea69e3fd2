package app.subscription.cancel

import androidx.lifecycle.viewModelScope
import app.navigation.PopBackStackUpTo

/**
 * The cancel-subscription dialog's buttons, kinds 14 to 16 of the merged app.map.ReceiverActionLambda:
 * 14 (the dialog's dismiss) and 16 (keeping the subscription) pop cancelSubscriptionRoute; 15 (the
 * confirm button) runs the cancel request: the confirmed state while it runs, the route popped with
 * SubscriptionCanceledResult once cancelled, the state cleared on a failure.
 */
class CancelSubscriptionDialogAction(
    private val kind: Int,
    private val receiver: Any
) : Function0<Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val r = receiver as CancelSubscriptionViewModel
        when (kind) {
            15 -> r.resources.launchRequest(
                scope = r.viewModelScope,
                onStart = EnableFlagAction(r, null) as suspend () -> Unit,
                block = { CancelSubscriptionCollector(r)() },
                onSuccess = CancelSubscriptionResultHandler(r, null) as suspend (Unit) -> Unit,
                onError = ClearFlagErrorHandler(r, null) as suspend (Throwable) -> Unit,
            )
            else -> r.subscriptionRepository.navigate(
                PopBackStackUpTo("cancelSubscriptionRoute/{argumentPlaceholder}", true)
            )
        }
    }
}
