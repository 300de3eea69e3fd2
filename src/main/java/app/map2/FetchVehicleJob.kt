/*
 * Passes an empty string to the rider preferences' deep-link vehicle id setter.
 */
package app.map2

class FetchVehicleJob(private val viewModel: SharingViewModel) {
    suspend fun run() {
        viewModel.riderPreferences.setVehicleIdFromDeepLink("")
    }
}
