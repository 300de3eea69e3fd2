/*
 * Sets up the fleet selection screen. It decodes the URL-encoded JSON arguments held in the saved
 * state into SelectFleetArgs, and exposes the session reader and the app preferences flow. On
 * creation it adds an in-app message trigger and logs an opened event; StatusHandler reads args
 * and api from here.
 */
package fleet

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.auth.AuthRepository
import app.navigation.NavigationController
import app.preferences.AppPreferencesImpl
import app.preferences.AppPreferencesRepository
import app.startup3.LocalizationRepository
import com.onesignal.OneSignal
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import com.squareup.moshi.Moshi
import com.squareup.moshi.Moshi.Builder
import java.net.URLDecoder
import tormevan.app.ui.screens.fleetselect.SelectFleetArgs

@HiltViewModel
internal class FleetSelectViewModel @Inject constructor(
    val api: AppPreferencesRepository,
    sessionHolder: AuthRepository,
    val navigator: LocalizationRepository,
    val analytics: NavigationController,
    savedStateHandle: SavedStateHandle,
    eventLogger: Analytics,
) : ViewModel() {

    val args: SelectFleetArgs = run {
        val decoder = Moshi.Builder().build()
        // A missing key throws during construction, so this view model cannot be built without its
        // navigation argument.
        val encoded = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        // The argument is URL-encoded JSON, so it is decoded before Moshi parses it.
        val json = URLDecoder.decode(encoded, "utf-8")
        decoder.adapter(SelectFleetArgs::class.java).fromJson(json) as SelectFleetArgs
    }

    val session = sessionHolder.userFlowReader

    val flow: Flow<AppPreferencesImpl> = api.appPreferences

    init {
        OneSignal.InAppMessages.addTrigger("screen", "fleet")
        eventLogger.logEvent("FLEET_OPENED")
    }
}
