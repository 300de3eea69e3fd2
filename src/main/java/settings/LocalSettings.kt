@file:JvmName("LocalSettingsKt")

package settings

import androidx.compose.runtime.ProvidableCompositionLocal
import app.startup.SettingsScreens
import tormevan.rider.data.app.RiderSettings

/**
 * [SettingsScreens.defaultLocal] with its type: the rider settings as the server sent them, which
 * the root content provides from the settings store; null until they have loaded.
 */
@Suppress("UNCHECKED_CAST")
val LocalSettings: ProvidableCompositionLocal<RiderSettings?>
    get() = SettingsScreens.defaultLocal as ProvidableCompositionLocal<RiderSettings?>
