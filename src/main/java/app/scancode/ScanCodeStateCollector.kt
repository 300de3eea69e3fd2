package app.scancode

import app.branch.EventCollector

class ScanCodeStateCollector(
    private val viewModel: ScanCodeViewModel
) {
    suspend fun collect() {
        // Collects navigation state for as long as the calling coroutine lives; this suspends and
        // does not return on its own.
        viewModel.navigator.navController.navState.collect(
            EventCollector(type = 14, context = viewModel)
        )
    }
}
