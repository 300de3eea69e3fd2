/*
 * Loads the server's settings into a SettingsRepository and gives the shared navigation a bare
 * controller whose graph holds home and where-to-go. ChooseOnMapResultRoute then runs once inside
 * runBlocking. The test checks the navigation request it queues and the opened flag it sets.
 */
package taxi.map

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.navigation.NavigateTo
import app.startup3.SettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import tormevan.rider.data.app.RiderSettings
import java.net.URLDecoder

/**
 * The taxi graph's where-to-go placeholder (taxiWhereToGoDummyRoute): it opens the where-to-go
 * screen with as many extra stops as the server's settings allow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChooseOnMapViewModelTest {
    @get:Rule val rider = SignedInRider("where-to-go-placeholder-test")

    @Test
    fun thePlaceholderOpensWhereToGoWithTheServersStopCount() {
        // The stub serves 3 as the extra-stop limit, so the route argument must carry the same 3.
        rider.backend.data.settings["max_extra_waypoints"] = 3
        val settings = SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO }
        // Waits until the settings have loaded, so the view model reads the stub's limit.
        rider.await { settings.state().value as RiderSettings? }
        // The root graph's home and where-to-go routes, the home open.
        rider.navigation.navController = NavHostController(rider.context).apply {
            setViewModelStore(ViewModelStore())
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "homeRoute") {
                composable("homeRoute") {}
                composable("taxiWhereToGoRoute/{argumentPlaceholder}") {}
            }
        }
        // Starts false; the route sets it to true once it has opened where-to-go.
        val opened = mutableStateOf(false)

        runBlocking { ChooseOnMapResultRoute(ChooseOnMapViewModel(rider.navigation, settings), opened).invoke() }

        val request = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        // Decoded, the argument holds only the limit, as maxExtraWaypoints.
        assertEquals("taxiWhereToGoRoute/{\"maxExtraWaypoints\":3}", URLDecoder.decode(request.route, "utf-8"))
        assertEquals(true, opened.value)
    }
}
