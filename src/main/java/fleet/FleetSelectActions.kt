package fleet

import androidx.datastore.preferences.core.MutablePreferences
import androidx.lifecycle.viewModelScope
import app.navigation.NavigateTo
import app.navigation.PopBackStackUpTo
import com.squareup.moshi.Moshi
import java.net.URLEncoder
import kotlinx.coroutines.launch
import tormevan.app.ui.screens.garravex.JoinFleetArgs

/**
 * Closes the fleet selection.
 */
internal fun FleetSelectViewModel.onBackButtonClick() {
    analytics.navigate(
        PopBackStackUpTo(
            route = "selectFleetRoute/{argumentPlaceholder}",
            inclusive = true,
        )
    )
}

/**
 * Stores the chosen fleet for the screen's control flow, then closes the selection.
 */
internal fun FleetSelectViewModel.onFleetSelect(fleetId: Int) {
    viewModelScope.launch {
        StatusHandler(this@onFleetSelect, fleetId).handle()
        onBackButtonClick()
    }
}

/**
 * Opens the dialog that joins a fleet with a code, for the same control flow. The JSON has "%"
 * and "+" escaped before URL encoding, so they survive the route's decoding as literals.
 */
internal fun FleetSelectViewModel.onJoinWithCodeClick() {
    val json = Moshi.Builder().build().adapter(JoinFleetArgs::class.java).toJson(JoinFleetArgs(args.controlFlow))
    val route = "joinFleetRoute/{argumentPlaceholder}".replace(
        "{argumentPlaceholder}",
        URLEncoder.encode(json.replace("%", "%25").replace("+", "%2B"), "utf-8"),
    )
    analytics.navigate(NavigateTo(route, null, null))
}

/*
 * The stored-zone and fleet edit blocks of app.preferences as the suspend functions that
 * DataStore.edit takes.
 */

@Suppress("UNCHECKED_CAST", "FunctionName")
internal fun SetZone(timestamp: Long, languageCode: String, fleetId: Int): suspend (MutablePreferences) -> Unit =
    app.preferences.SetZone(timestamp, languageCode, fleetId, null) as suspend (MutablePreferences) -> Unit

@Suppress("UNCHECKED_CAST", "FunctionName")
internal fun SetRentalZone(timestamp: Long, languageCode: String, fleetId: Int): suspend (MutablePreferences) -> Unit =
    app.preferences.SetRentalZone(timestamp, languageCode, fleetId, null) as suspend (MutablePreferences) -> Unit

@Suppress("UNCHECKED_CAST", "FunctionName")
internal fun SetUserFleetId(fleetId: Int): suspend (MutablePreferences) -> Unit =
    app.preferences.SetUserFleetId(fleetId, null) as suspend (MutablePreferences) -> Unit

@Suppress("UNCHECKED_CAST", "FunctionName")
internal fun SetRentalFleetId(fleetId: Int): suspend (MutablePreferences) -> Unit =
    app.preferences.SetRentalFleetId(fleetId, null) as suspend (MutablePreferences) -> Unit
