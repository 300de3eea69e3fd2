package app.taxi.calendar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

class LifecycleFlowCollector(
    private val viewModel: TaxiCalendarViewModel,
    private val lifecycle: Lifecycle,
    private val collector: (TaxiCalendarViewModel.TaxiCalendarEvents) -> Unit
) {
    /**
     * Events are collected only while the lifecycle is at least STARTED; collection restarts on
     * each return to STARTED.
     */
    suspend operator fun invoke() = viewModel.eventsFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect { collector(it) }
}
