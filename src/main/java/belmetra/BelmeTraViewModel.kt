package belmetra

import kotlinx.coroutines.flow.StateFlow as D0_2
import kotlinx.coroutines.flow.stateIn as E
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import com.squareup.moshi.Moshi
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.net.URLDecoder
import app.startup3.LocalizationRepository
import app.navigation.NavigationController as Navigator
import app.preferences.AppPreferencesRepository
import tormevan.app.ui.screens.belmetra.BelmeTraArgs
import app.location.LocationObserver as SettingsRepository

public class BelmeTraViewModel(
    savedStateHandle: SavedStateHandle,
    public val navigationHost: LocalizationRepository,
    public val navigator: Navigator,
    public val locationProvider: AppPreferencesRepository,
    public val settingsRepository: SettingsRepository
): ViewModel() {
    public val args: BelmeTraArgs
    public val uiState: D0_2<*>

    init {
        // The route argument is required; a missing one fails construction instead of building
        // default args.
        val argumentPlaceholder = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        // The argument arrives URL-encoded in the route, so it is decoded as UTF-8 before being
        // parsed into BelmeTraArgs.
        this.args = Moshi.Builder().build()
            .adapter(BelmeTraArgs::class.java)
            .fromJson(URLDecoder.decode(argumentPlaceholder, "utf-8")) as BelmeTraArgs
        // The state flow is shared in viewModelScope with initial value null; the 5000 ms argument
        // keeps the upstream alive briefly after the last collector leaves, so short gaps such as
        // rotation do not restart it.
        this.uiState = locationProvider.appPreferences.map { it.neverAskAgainLocationPermission }.E(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            null
        )
    }
}
