package app.routes

import kotlinx.coroutines.flow.FlowCollector
import tormevan.rider.data.app.RiderSettings

/**
 * Receives the rider settings for the ID scan screen (kind 23): each settings value replaces the
 * number of documents to upload in the screen's state; a null value leaves the state untouched.
 */
class ScanSettingsCollector(val kind: Int, val target: Any?) : FlowCollector<RiderSettings?> {
    override suspend fun emit(value: RiderSettings?) {
        when (kind) {
            23 -> if (value != null) {
                (target as ScanViewModel).viewStateHolder.update { state ->
                    state.copy(documentUploadCount = value.documentUploadCount)
                }
            }
            else -> throw IllegalArgumentException("No scan settings collector of kind $kind")
        }
    }
}
