/*
 * Collects the map's vehicleFlow into a new SettingsFlowCollector, built from the settings and the
 * two Compose states, each time the lifecycle reaches STARTED.
 */
package app.taxi

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.GoogleMap as MapScope
import app.util.vehicleFlow
import tormevan.rider.data.app.RiderSettings

// Collects the map's vehicle flow while the lifecycle is at least started
class VehicleCollectionStarter(
    private val lifecycleOwner: Lifecycle,
    private val source: MapScope,
    private val settings: RiderSettings,
    private val onVehicleReceived: MutableState<Boolean>,
    private val selectedVehicle: MutableIntState
) {
    suspend fun run() {
        // repeatOnLifecycle cancels the collection when the lifecycle drops below STARTED. It
        // keeps run suspended until the lifecycle is destroyed.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            source.vehicleFlow().collect(
                SettingsFlowCollector(
                    source,
                    settings,
                    onVehicleReceived,
                    selectedVehicle, 0
                )
            )
        }
    }
}
