package app.rider.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.localization.LocalizationState
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import app.preferences.AppPreferencesRepository
import app.session.serverNow
import app.startup3.LocalizationRepository
import app.ui.StringResolver
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import tormevan.app.ui.screens.zoneinfo.ZoneInfoArgs
import app.navigation.getUi

/**
 * The zone info sheet: the zone from the route's arguments, the texts, and the opening time that
 * the sheet shows for zones with work hours.
 */
class ZoneInfoViewModel(
    savedStateHandle: SavedStateHandle,
    val localizationRepository: LocalizationRepository,
    val preferences: AppPreferencesRepository,
    val navigator: NavigationController,
) : ViewModel() {

    /**
     * The route's arguments, URL-encoded JSON under this key, read when first asked for (a missing
     * key fails then): the home map's zone sheet, on the home's entry, hands its zone to [load].
     */
    private val argsState: MutableStateFlow<ZoneInfoArgs> by lazy {
        MutableStateFlow(savedStateHandle.getUi<ZoneInfoArgs>("argumentPlaceholder"))
    }

    val args: StateFlow<ZoneInfoArgs> get() = argsState.asStateFlow()

    /**
     * The same arguments, under the name that the name loader reads.
     */
    val zoneInfoArgs: StateFlow<ZoneInfoArgs> get() = args

    /**
     * The stored texts as a resolver; until they are loaded every key reads as itself.
     */
    val strings: StateFlow<StringResolver> = localizationRepository.state()
        .map { StringResolver((it as LocalizationState).texts) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), StringResolver())

    fun onCloseButtonClick() {
        navigator.navigate(
            PopBackStackUpTo(
                route = "zoneInfoRoute/{argumentPlaceholder}",
                inclusive = true,
            )
        )
    }

    suspend fun fetchZoneName(args: ZoneInfoArgs): String = load(args)

    /**
     * The zone's next opening time as "HH:mm" in the zone's time zone, at the server's time: each
     * work-hours entry is [day of week (1 = Monday to 7 = Sunday), opening minute of the day,
     * closing minute of the day]. Today's opening counts while it is still ahead; otherwise the
     * first following day that has an entry. Empty when the zone has no work hours.
     */
    suspend fun load(args: ZoneInfoArgs?): String {
        val zoneArgs = args ?: argsState.value
        val now = preferences.appPreferences.first().serverNow()
        val windows = zoneArgs.workHours.filter { it.size >= 3 }
        if (windows.isEmpty()) {
            return ""
        }
        val zone = runCatching { ZoneId.of(zoneArgs.timezone) }.getOrDefault(ZoneId.systemDefault())
        val local = now.atZone(zone)
        val today = local.dayOfWeek.value
        val minuteOfDay = local.hour * 60 + local.minute
        for (offset in 0..7) {
            val day = (today - 1 + offset) % 7 + 1
            val opening = windows
                .filter { it[0] == day && (offset > 0 || it[1] > minuteOfDay) }
                .minOfOrNull { it[1] }
            if (opening != null) {
                return "%02d:%02d".format(opening / 60 % 24, opening % 60)
            }
        }
        return ""
    }
}
