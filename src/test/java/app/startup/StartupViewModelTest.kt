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
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider

/**
 * The splash route's decision: a rider with no stored token goes to the registration graph; a
 * signed-in rider's user loads from the server and the home graph opens; a stored session that the
 * server rejects ends and the registration graph opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StartupViewModelTest {
    private val rider = SignedInRider("startup-test")

    @After
    fun stop() = rider.stop()

    private fun startup(auth: AuthRepository, preferences: AppPreferencesRepository, navigation: NavigationController): StartupViewModel {
        val settings = SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO }
        return StartupViewModel(
            settings, navigation, NavigationDispatcher(), settings, rider.localization(), auth, preferences,
            CoroutineUtils(0) { throw it }, SavedStateHandle(),
        )
    }

    private fun firstRoute(navigation: NavigationController) =
        (rider.await { navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo).route

    @Test
    fun aSignedInRiderGoesHome() {
        startup(rider.repository, rider.preferences, rider.navigation)

        assertEquals("homeGraph", firstRoute(rider.navigation))
    }

    @Test
    fun aRiderWithoutATokenGoesToTheRegistration() {
        val preferences = AppPreferencesRepository().apply {
            dataStore = PreferenceDataStoreFactory.create { rider.context.preferencesDataStoreFile("startup-new-rider") }
        }
        val navigation = NavigationController()
        val auth = AuthRepository(rider.context, rider.api<UserApi>(), preferences, rider.moshi, navigation)
        startup(auth, preferences, navigation)

        assertEquals("registrationGraph", firstRoute(navigation))
    }

    @Test
    fun aSessionThatTheServerRejectsGoesToTheRegistration() {
        kotlinx.coroutines.runBlocking { rider.preferences.saveAccessToken("expired") }
        val navigation = NavigationController()
        val auth = AuthRepository(rider.context, rider.api<UserApi>(), rider.preferences, rider.moshi, navigation)
        startup(auth, rider.preferences, navigation)

        assertEquals("registrationGraph", firstRoute(navigation))
    }
}
