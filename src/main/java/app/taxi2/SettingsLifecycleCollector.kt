/*
 * Every time the lifecycle reaches STARTED, this collects the map's vehicle flow into a
 * SettingsFlowCollector built from the settings and two Compose states. The collecting block is
 * cancelled when the lifecycle drops below STARTED and rerun on the next start. The call suspends
 * until the lifecycle is destroyed.
 */
package app.taxi2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.GoogleMap as MapScope
import tormevan.rider.data.app.RiderSettings
import app.util.vehicleFlow
import app.taxi.SettingsFlowCollector

suspend fun collectSettings(
    lifecycle: Lifecycle,
    session: MapScope,
    settings: RiderSettings,
    settingsProvider: androidx.compose.runtime.MutableState<*>,
    flowProvider: androidx.compose.runtime.MutableIntState
) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        session.vehicleFlow().collect(
            SettingsFlowCollector(
                session,
                settings,
                settingsProvider,
                flowProvider,
                1
            )
        )
    }
}
