/*
 * Saves the chosen fleet index into preferences for the flow the screen was opened for, "SHARING"
 * or "RENTAL". If the index differs from the stored one, the zone for that flow is written before
 * the new fleet id. Any other controlFlow value writes nothing.
 */
package fleet

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

internal class StatusHandler(
    private val viewModel: FleetSelectViewModel,
    private val index: Int,
) {
    suspend fun handle() {
        when (viewModel.args.controlFlow) {
            "SHARING" -> {
                val userFleetId = viewModel.api.appPreferences.first().userFleetId
                // Picking the fleet that is already stored makes no writes at all.
                if (index != userFleetId) {
                    // These are two separate edit calls, so the zone write commits on its own
                    // before the fleet id changes.
                    viewModel.api.dataStore.edit(SetZone(0, "", -1))
                    viewModel.api.dataStore.edit(SetUserFleetId(index))
                }
            }

            "RENTAL" -> {
                val rentalFleetId = viewModel.api.appPreferences.first().rentalFleetId
                if (index != rentalFleetId) {
                    viewModel.api.dataStore.edit(SetRentalZone(0, "", -1))
                    viewModel.api.dataStore.edit(SetRentalFleetId(index))
                }
            }
        }
    }
}
