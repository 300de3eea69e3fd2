package settings

import androidx.compose.runtime.compositionLocalOf
import tormevan.rider.data.app.RiderSettings

/**
 * The rider settings as the server sent them (SettingsRepository.dataStore), for the screens that
 * format with them (the rental fleet's time zone); null until they have loaded. The root content
 * provides the loaded value.
 */
val LocalSettings = compositionLocalOf<RiderSettings?> { null }
