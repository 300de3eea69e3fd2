package app.location.settings

import app.auth.AuthRepository
import app.core2.CompositionSetup
import androidx.lifecycle.ViewModel
import app.preferences.AppPreferencesRepository
import app.startup3.LocalizationRepository
import app.analytics.Analytics
import app.navigation.NavigationController
import app.startup3.SettingsRepository

/**
 * Holds dependencies only and declares no state or behaviour of its own.
 */
class LocationPermissionViewModel(
    val settings: AppPreferencesRepository,
    val strings: LocalizationRepository,
    val permissionStore: SettingsRepository,
    val repository: AuthRepository,
    val navigator: NavigationController,
    val locationProvider: CompositionSetup,
    val analytics: Analytics
) : ViewModel()
