package servicesettings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.coroutines.CoroutineUtils
import app.preferences.AppPreferencesRepository
import app.scooter.ride.VehicleRepository
import app.startup3.LocalizationRepository
import app.startup3.SettingsRepository
import app.taxi2.TaxiRepository
import app.ui.util.ScopedViewModel
import kotlinx.coroutines.launch
import link.confirm.MultiTypeHolder

/**
 * The settings of the app's services (sharing, rentals, taxi): its state is the rider settings
 * that the app server sends, kept up to date while the view model lives. The navigator is set by
 * the DI after construction.
 */
class ServiceSettingsViewModel(
    @JvmField val savedStateHandle: SavedStateHandle,
    @JvmField val localization: LocalizationRepository,
    @JvmField val settingsRepository: SettingsRepository,
    @JvmField val vehicleRepository: VehicleRepository,
    @JvmField val taxiRepository: TaxiRepository,
    @JvmField val preferences: AppPreferencesRepository,
    @JvmField val launcher: CoroutineUtils,
    @JvmField val analytics: Analytics,
) : ScopedViewModel() {

    /** The localized strings that the screen shows. */
    val strings = localization.state()

    private val state = MultiTypeHolder(
        scope = viewModelScope,
        initialState = settingsRepository.state().value,
    )

    override val config: MultiTypeHolder<*> get() = state

    init {
        viewModelScope.launch {
            settingsRepository.state().collect { settings -> state.update { settings } }
        }
    }
}
