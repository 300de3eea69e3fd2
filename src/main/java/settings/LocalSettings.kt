@file:JvmName("LocalSettingsKt")

package settings

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import dialogs.Dismisser
import tormevan.rider.data.app.RiderSettings

/**
 * The rider settings as the server sent them, which the root content (app.startup.SettingsScreens,
 * as its defaultLocal) provides from the settings store; null until they have loaded (Dismisser
 * kind 3).
 */
@Suppress("UNCHECKED_CAST")
val LocalSettings: ProvidableCompositionLocal<RiderSettings?> =
    staticCompositionLocalOf(Dismisser(3) as () -> RiderSettings?)
