package app.taxi2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import mapscope.MapScope
import tormevan.rider.data.app.RiderSettings
import settings.SettingsFlows
import app.taxi.SettingsFlowCollector

suspend fun collectSettings(
    lifecycle: Lifecycle,
    session: MapScope,
    settings: RiderSettings,
    settingsProvider: D0.e0_2<*>,
    flowProvider: D0.b0_2
) {
    // Settings are collected again each time the lifecycle reaches STARTED, with a new collector
    // that holds the session, the settings and both providers.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        SettingsFlows.settingsFlow(session).collect(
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
