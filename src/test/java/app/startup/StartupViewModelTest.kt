/*
 * Drives StartupViewModel from construction to the first navigation command it sends, for four
 * states of the stored session. Each test builds a fresh AuthRepository with no user loaded, and
 * some swap in their own preferences store or NavigationController so that one case's token or
 * queued commands stay apart. The first route is read by polling the navigation result channel.
 * The rejected-session case then follows that command on a real back stack, and the old-session
 * case compares the stored token before and after the start.
 */
package app.startup

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.lifecycle.SavedStateHandle
import app.auth.AuthRepository
import app.auth.UserApi
import app.coroutines.CoroutineUtils
import app.navigation.NavigateTo
import app.navigation.NavigationController
import app.navigation.NavigationDispatcher
import app.preferences.AppPreferencesRepository
import app.startup3.SettingsRepository
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import preferences.PrefKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider

/**
 * The splash route's decision: a rider with no stored token goes to the registration graph; a
 * signed-in rider's user loads from the server and the home graph opens; a stored session that the
 * server rejects ends and the registration graph opens; one older than two weeks is refreshed first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StartupViewModelTest {
    @get:Rule val rider = SignedInRider("startup-test")

    /**
     * One SettingsRepository, running on Dispatchers.IO, fills both settings parameters. The
     * lambda given to CoroutineUtils rethrows whatever it receives, so an error routed to it fails
     * the test.
     */
    private fun startup(auth: AuthRepository, preferences: AppPreferencesRepository, navigation: NavigationController): StartupViewModel {
        val settings = SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO }
        return StartupViewModel(
            settings, navigation, NavigationDispatcher(), settings, rider.localization(), auth, preferences,
            CoroutineUtils(0) { throw it }, SavedStateHandle(),
        )
    }

    /** The application's AuthRepository as a new start has it: no user loaded yet. */
    private fun auth(preferences: AppPreferencesRepository, navigation: NavigationController) =
        AuthRepository(rider.context, rider.api<UserApi>(), preferences, rider.moshi, navigation)

    /**
     * Waits for the first command the start sends; a command that isn't a NavigateTo fails the
     * cast.
     */
    private fun firstRoute(navigation: NavigationController) =
        (rider.await { navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo).route

    @Test
    fun aSignedInRiderGoesHome() {
        startup(auth(rider.preferences, rider.navigation), rider.preferences, rider.navigation)

        assertEquals("homeGraph", firstRoute(rider.navigation))
    }

    @Test
    fun aRiderWithoutATokenGoesToTheRegistration() {
        // A store in its own file starts with no access token, unlike rider.preferences.
        val preferences = AppPreferencesRepository().apply {
            dataStore = PreferenceDataStoreFactory.create { rider.context.preferencesDataStoreFile("startup-new-rider") }
        }
        // A fresh controller keeps this start's commands apart from those on rider.navigation.
        val navigation = NavigationController()
        startup(auth(preferences, navigation), preferences, navigation)

        assertEquals("registrationGraph", firstRoute(navigation))
    }

    @Test
    fun aSessionThatTheServerRejectsGoesToTheRegistration() {
        // Stores a token that the test expects the server to reject, so the start has to end the
        // session.
        runBlocking { rider.preferences.saveAccessToken("expired") }
        val navigation = NavigationController()
        startup(auth(rider.preferences, navigation), rider.preferences, navigation)

        val opened = rider.await { navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertEquals("registrationGraph", opened.route)
        // The registration opens in place of the splash, so Back leaves the app.
        rider.openRoutes("splashRoute", closed = listOf("registrationGraph"))
        // Applies the command to the rider's real NavController. The expected stack has the graph
        // root (null route) directly under registrationGraph, so splashRoute is gone from it.
        rider.follow(opened)
        assertEquals(listOf(null, "registrationGraph"), rider.navigation.navController!!.currentBackStack.value.map { it.destination.route })
    }

    @Test
    fun aSessionOlderThanTwoWeeksIsRefreshedBeforeHome() {
        // Fifteen days back is past the two-week limit: 15 * 24 * 3600_000 ms = 1,296,000,000 ms
        // before now.
        val before = runBlocking {
            rider.preferences.dataStore.edit {
                // The key is cast to a Long key so that the timestamp can be written directly.
                @Suppress("UNCHECKED_CAST")
                it[PrefKeys.accessTokenTimestampKey as Preferences.Key<Long>] = System.currentTimeMillis() - 15 * 24 * 3600_000L
            }
            rider.preferences.appPreferences.first().accessToken
        }
        startup(auth(rider.preferences, rider.navigation), rider.preferences, rider.navigation)

        assertEquals("homeGraph", firstRoute(rider.navigation))
        // A different stored token after the start shows that the session was refreshed before
        // home opened.
        assertNotEquals(before, runBlocking { rider.preferences.appPreferences.first().accessToken })
    }
}
