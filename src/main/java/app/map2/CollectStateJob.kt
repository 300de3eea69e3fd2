package app.map2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CollectStateJob(private val viewModel: SharingViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form ScreenEventCollector launches: the view model and the (unused) completion. */
    constructor(viewModel: SharingViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    suspend fun run() {
        // Runs until the preferences flow ends or the coroutine is cancelled.
        viewModel.riderPreferences.appPreferences.collect(ReservationCollector(viewModel, 0))
    }

    /** Launched as a block, it runs [run] in the scope it is launched in. */
    override suspend fun invoke(scope: CoroutineScope) = run()
}
