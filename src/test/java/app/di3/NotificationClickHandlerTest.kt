/*
 * Checks the path from a push click to an opened screen: the click stores a screen name in the
 * rider's preferences, and a newly built home view model reads it, navigates to the matching route
 * and clears it. The store must hold the name before the home is built, which the first wait makes
 * sure of.
 */
package app.di3

import app.coroutines.CoroutineUtils
import app.location.LocationObserver
import app.map.MapViewModel
import app.map.flow.MapFragmentState
import app.navigation.NavigateTo
import app.startup3.AppRemoteSource
import app.startup3.SettingsRepository
import core.EventRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import testsupport.clickPush
import tormevan.app.RiderApplication

/**
 * A clicked push that names a screen: the click stores the screen, and the home opens it once
 * (here the loyalty screen), clearing it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationClickHandlerTest {
    @get:Rule val rider = SignedInRider("notification-click-test")
    /**
     * Each built home view model is assigned here, handing it to the rule's `cancelledAfter`
     * delegate.
     */
    private var home by rider.cancelledAfter<MapViewModel>()

    @Test
    fun aPushNamingTheLoyaltyScreenOpensItOverTheHome() {
        // The application's preferences are the rider's own, so the click writes into the store
        // that the test reads.
        val application = RiderApplication().apply { appPreferencesRepository = rider.preferences }
        clickPush(application, "loyalty")
        // Each poll reads the store's current value. `takeIf` keeps `await` polling until the name
        // is stored.
        rider.await { runBlocking { rider.preferences.appPreferences.first().deepLinkScreen }.takeIf { it == "loyalty" } }

        val events = EventRouter(rider.repository, rider.navigation)
        // Nothing is called on the home after it is built, so the request awaited below comes from
        // work the construction starts.
        home = MapViewModel(
            rider.localization(),
            rider.navigation,
            rider.preferences,
            rider.repository,
            SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO },
            MapFragmentState(),
            CoroutineUtils(0) { throw it },
            AppRemoteSource(rider.context, rider.api(), events),
            rider.analytics,
            LocationObserver(AppRemoteSource(rider.context, rider.api(), events)),
        )

        // With `as?`, a request of another type is taken off the channel and turned into null, so
        // `await` goes on to the next one.
        val opened = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() as? NavigateTo }!!
        assertEquals("loyaltyRoute", opened.route)
        // An empty name counts as cleared. The value `await` returns is then the empty string
        // compared here.
        assertEquals("", rider.await { runBlocking { rider.preferences.appPreferences.first().deepLinkScreen }.takeIf { it.isEmpty() } })
    }
}
