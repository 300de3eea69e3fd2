package app.branch

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.core.singleTopNavOptions
import app.map.MapViewModel
import app.navigation.NavigateTo
import app.preferences.SetDeepLinkScreen
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * The home's collector of the screen that a clicked push named (kind 27 of the merged
 * EventCollector): "loyalty" opens the loyalty screen; any other name opens nothing. The stored
 * screen is cleared either way, so it is handled once.
 */
class DeepLinkScreenCollector(private val viewModel: MapViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value == "loyalty") {
            viewModel.screenManager.navigate(NavigateTo("loyaltyRoute", singleTopNavOptions(), null))
        }
        @Suppress("UNCHECKED_CAST")
        viewModel.session.dataStore.edit(SetDeepLinkScreen("", null) as suspend (MutablePreferences) -> Unit)
    }
}

/**
 * While the home's view model lives, the screen that a clicked push stored (the preferences'
 * deepLinkScreen, when it isn't empty: MappingCollector kinds 21 and 20) goes to
 * [DeepLinkScreenCollector].
 */
suspend fun MapViewModel.openDeepLinkScreens() {
    session.appPreferences.map { it.deepLinkScreen }.filter { it.isNotEmpty() }.collect(DeepLinkScreenCollector(this))
}
