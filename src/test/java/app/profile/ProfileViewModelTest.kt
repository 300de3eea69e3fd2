package app.profile

import app.coroutines.CoroutineUtils
import app.startup3.LocalizationRepository
import app.startup3.SettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider

/** The profile screen: opened by a signed-in rider, it loads the rider from the server into its state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileViewModelTest {
    private val rider = SignedInRider("profile-test")

    @After
    fun stop() = rider.stop()

    @Test
    fun theOpenedProfileShowsTheSignedInRider() {
        val viewModel = ProfileViewModel(
            SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO },
            CoroutineUtils(0) { throw it },
            rider.repository,
            LocalizationRepository(rider.api()),
            rider.analytics,
        )
        @Suppress("UNCHECKED_CAST")
        val state = viewModel.config.context as StateFlow<ProfileViewState>
        val loaded = rider.await { state.value.takeIf { !it.isLoading && it.phoneNumber.isNotEmpty() } }
        assertEquals("Rider", loaded?.name)
        assertEquals("rider@example.com", loaded?.emailTextField?.text)
        assertEquals("+37061234567", loaded?.phoneNumber)
    }
}
