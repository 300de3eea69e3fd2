package app.routes

import app.branch.EventCollector

class ScanStateCollector(private val viewModel: ScanViewModel) {
    /**
     * Suspends while the settings data store flow is collected.
     */
    suspend operator fun invoke() {
        viewModel.settingsRepository.getDataStore().collect(EventCollector(23, viewModel))
    }
}
