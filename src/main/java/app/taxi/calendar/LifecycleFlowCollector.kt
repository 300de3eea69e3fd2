package app.taxi.calendar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LifecycleFlowCollector(
    private val viewModel: TaxiCalendarViewModel,
    private val lifecycle: Lifecycle,
    private val collector: (TaxiCalendarViewModel.TaxiCalendarEvents) -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * The form that compiled callers launch, with the screen's navigation callback: a closing
     * sheet reaches it as CloseTaxiCalendar. The completion is null.
     */
    constructor(
        viewModel: TaxiCalendarViewModel,
        lifecycle: Lifecycle,
        onNavigate: (Any?) -> Any?,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(viewModel, lifecycle, { event ->
        if (event == TaxiCalendarViewModel.TaxiCalendarEvents.ClosingSheet) onNavigate(CloseTaxiCalendar)
    })

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * Events are collected only while the lifecycle is at least STARTED; collection restarts on
     * each return to STARTED.
     */
    suspend operator fun invoke() = viewModel.eventsFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect { collector(it) }
}
