package app.rider.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import app.navigation.getUi
import app.preferences.AppPreferencesRepository
import app.startup3.LocalizationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import tormevan.app.ui.screens.zoneinfo.ZoneInfoArgs

/**
 * The zone info sheet (zoneInfoRoute): the zone of the route argument, the strings, and closing
 * the sheet.
 */
class ZoneInfoViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField val localization: LocalizationRepository,
    @JvmField val preferences: AppPreferencesRepository,
    @JvmField val navigator: NavigationController,
) : ViewModel() {

    /** The localized strings that the sheet shows. */
    val strings = localization.state()

    private val argsState = MutableStateFlow(savedStateHandle.getUi<ZoneInfoArgs>("argumentPlaceholder"))

    /** The zone that the sheet describes, read from the route argument. */
    val args: StateFlow<ZoneInfoArgs> = argsState.asStateFlow()

    /** Closes the sheet. */
    fun onCloseButtonClick() {
        navigator.navigate(PopBackStackUpTo("zoneInfoRoute/{argumentPlaceholder}", inclusive = true))
    }
}
