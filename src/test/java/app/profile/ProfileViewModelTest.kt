/*
 * Tests the profile view model against the signed-in rider's backend. Each test builds a fresh
 * view model and waits for a loaded state, meaning not loading and a non-empty phone number. A
 * test may then edit fields through StateUpdater and save. Results are checked either in the view
 * state or in the user that the repository loads again, so a rejected edit leaves the stored
 * e-mail unchanged.
 */
package app.profile

import app.coroutines.CoroutineUtils
import app.startup3.LocalizationRepository
import app.startup3.SettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider

/** The profile screen: opened by a signed-in rider, it loads the rider from the server into its state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileViewModelTest {
    @get:Rule val rider = SignedInRider("profile-test")

    /**
     * Settings work runs on Dispatchers.IO. The CoroutineUtils handler rethrows whatever it is
     * given, so a failure ends the test. The navigation controller is set after construction.
     */
    private fun openProfile() = ProfileViewModel(
        SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO },
        CoroutineUtils(0) { throw it },
        rider.repository,
        LocalizationRepository(rider.api()),
        rider.analytics,
    ).apply { navigationController = rider.navigation }

    @Test
    fun theOpenedProfileShowsTheSignedInRider() {
        val viewModel = openProfile()
        @Suppress("UNCHECKED_CAST")
        val state = viewModel.config.context as StateFlow<ProfileViewState>
        val loaded = rider.await { state.value.takeIf { !it.isLoading && it.phoneNumber.isNotEmpty() } }
        assertEquals("Rider", loaded?.name)
        assertEquals("rider@example.com", loaded?.emailTextField?.text)
        assertEquals("+37061234567", loaded?.phoneNumber)
    }

    /** The profile's save: the edited name and e-mail reach the server, each in its own field. */
    @Test
    fun savingTheEditedProfileStoresNameAndEmailOnTheServer() {
        val viewModel = openProfile()
        rider.await { viewModel.viewState.value.takeIf { !it.isLoading && it.phoneNumber.isNotEmpty() } }
        // Index 0 edits the name and index 1 the e-mail, as the wait after them requires.
        StateUpdater(viewModel, 0).invoke("Renamed Rider")
        StateUpdater(viewModel, 1).invoke("renamed@example.com")
        rider.await { viewModel.viewState.value.takeIf { it.name == "Renamed Rider" && it.emailTextField.text == "renamed@example.com" } }

        viewModel.onSaveClick()

        // The saved user is loaded again until the new name arrives, because the save runs
        // asynchronously.
        val saved = rider.await {
            runBlocking { rider.repository.loadUser() }.takeIf { it.name == "Renamed Rider" }
        }
        assertEquals("renamed@example.com", saved?.email)
    }

    /** A malformed e-mail is marked on its field and nothing is sent. */
    @Test
    fun aMalformedEmailIsNotSaved() {
        val viewModel = openProfile()
        rider.await { viewModel.viewState.value.takeIf { !it.isLoading && it.phoneNumber.isNotEmpty() } }
        StateUpdater(viewModel, 1).invoke("not-an-address")
        rider.await { viewModel.viewState.value.takeIf { it.emailTextField.text == "not-an-address" } }

        viewModel.onSaveClick()

        // The field error shows that validation rejected the text. The stored e-mail staying at
        // the original proves nothing reached the server.
        rider.await { viewModel.viewState.value.takeIf { it.emailTextField.error != null } }
        assertEquals("rider@example.com", runBlocking { rider.repository.loadUser() }.email)
    }
}
