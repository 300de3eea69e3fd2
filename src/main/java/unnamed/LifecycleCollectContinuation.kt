/*
 * Runs a SubscriptionResultCollector for the model through p0_2.l, bound to the lifecycle's
 * STARTED state.
 */
package unnamed

import androidx.lifecycle.I_2
import androidx.lifecycle.p0_2
import androidx.lifecycle.w_2

import app.subscription.SubscriptionViewModel

suspend fun lifecycleCollect(lifecycle: I_2, block: SubscriptionViewModel) {
    p0_2.l(lifecycle, w_2.STARTED, SubscriptionResultCollector(block, null))
}
