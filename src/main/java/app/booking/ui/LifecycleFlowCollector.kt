/*
 * Forwards each of the owner's events to the collector callback, collecting only while the
 * lifecycle is at least STARTED.
 */
package app.booking.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

internal class LifecycleFlowCollector(
    private val owner : BookingViewModel2,
    private val lifecycle: Lifecycle,
    private val collector: (Any) -> Unit
    ) {
    suspend fun collect() {
        val flow = owner.events.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        flow.collect { collector(it) }
    }
}
