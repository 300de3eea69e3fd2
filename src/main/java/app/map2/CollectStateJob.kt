package app.map2

class CollectStateJob(private val viewModel: SharingViewModel) {
    suspend fun run() {
        // Runs until the preferences flow ends or the coroutine is cancelled.
        viewModel.timeSource.appPreferences.collect(ReservationCollector(viewModel, 0))
    }
}
