package app.profile

import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineUtils
import app.location.LocationObserver
import app.map.MapViewModel
import app.map.flow.MapFragmentState
import app.startup3.AppRemoteSource
import app.ui.sheet.SheetLayoutState
import app.ui.sheet.SheetValue
import core.EventRouter
import app.startup3.LocalizationRepository
import app.startup3.SettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import testsupport.WindowFrames
import testsupport.framesAt60Hz

/** The profile screen: opened by a signed-in rider, it loads the rider from the server into its state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileViewModelTest {
    @get:Rule val rider = SignedInRider("profile-test")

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
        StateUpdater(viewModel, 0).invoke("Renamed Rider")
        StateUpdater(viewModel, 1).invoke("renamed@example.com")
        rider.await { viewModel.viewState.value.takeIf { it.name == "Renamed Rider" && it.emailTextField.text == "renamed@example.com" } }

        viewModel.onSaveClick()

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

        rider.await { viewModel.viewState.value.takeIf { it.emailTextField.error != null } }
        assertEquals("rider@example.com", runBlocking { rider.repository.loadUser() }.email)
    }

    /**
     * Where the rider opens the profile: the home's menu button slides out the side menu (its
     * animation needs a frame clock, which the view model's own scope lacks).
     */
    @Test
    fun theHomesMenuButtonOpensTheSideMenu() {
        framesAt60Hz()
        val events = EventRouter(rider.repository, rider.navigation)
        val home = MapViewModel(
            rider.localization(), rider.navigation, rider.preferences, rider.repository,
            SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO }, MapFragmentState(),
            CoroutineUtils(0) { throw it }, AppRemoteSource(rider.context, rider.api(), events), rider.analytics,
            LocationObserver(AppRemoteSource(rider.context, rider.api(), events)),
        )
        val menu = SheetLayoutState(SheetValue.Closed)
        home.onSheetVisibilityChanged(false, menu)

        home.openNavigationDrawer()

        assertEquals(SheetValue.Open, WindowFrames().await("the menu open") { menu.swipeState.currentValue.value.takeIf { it == SheetValue.Open } })
        home.viewModelScope.cancel()
    }
}
