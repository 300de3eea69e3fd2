/*
 * Collects the settings data store of a ScanViewModel through a ScanSettingsCollector.
 */
package app.routes

import app.routes.ScanSettingsCollector as EventCollector

class ScanStateCollector(private val viewModel: ScanViewModel) {
    suspend operator fun invoke() {
        viewModel.settingsRepository.dataStore.collect(EventCollector(23, viewModel))
    }
}
