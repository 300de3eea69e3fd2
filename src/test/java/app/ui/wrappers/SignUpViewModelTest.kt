/*
 * Drives SignUpViewModel against the stub backend. Filling the form and registering stores an SMS
 * token and opens the phone confirmation route, and handing the verified token back as a
 * navigation result creates the user and emits RegistrationFinished. Other tests check three more
 * things: images left on the registration back-stack entry are taken only once the screen's
 * lifecycle reaches STARTED, a country chosen in CountryViewModel reaches the form, and the chosen
 * country is restored from saved state. signUp gives each form its own collectors, so its state
 * flows update without a screen.
 */
package app.ui.wrappers

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineUtils
import app.navigation.NavigateTo
import app.navigation.PopBackStackUpTo
import app.startup3.SettingsRepository
import app.ui.screens.CountryViewModel
import app.ui.util.SystemBarsKt
import core.EventRouter
import country.CountryOption
import dispatch.DispatchChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.SignedInRider
import testsupport.plainComposition
import java.net.URLDecoder

/**
 * The registration graph's SignUpViewModel: the sign-up form reaches the server (its SMS code asked
 * for, the confirmed number registering the rider), and the country picked in the country list
 * becomes the phone number's country.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignUpViewModelTest {
    @get:Rule val rider = SignedInRider("sign-up-test")

    /**
     * Takes the saved state as a parameter so a test can rebuild a form from another form's saved
     * state.
     */
    private fun signUp(savedState: SavedStateHandle = SavedStateHandle()): SignUpViewModel {
        // The lambda rethrows whatever it is handed, so a failure reported through this launcher
        // is not swallowed.
        val launcher = CoroutineUtils(0) { throw it }
        return SignUpViewModel(
            savedState,
            rider.localization(),
            rider.preferences,
            rider.analytics,
            launcher,
            rider.repository,
            SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO },
            rider.navigation,
            DispatchChannel(rider.preferences, launcher, rider.repository, 23),
            EventRouter(rider.repository, rider.navigation),
        ).apply {
            // uiState and country are read through .value below, so both are collected for as long
            // as the view model's scope lives.
            viewModelScope.launch { uiState.collect {} }
            viewModelScope.launch { country.collect {} }
        }
    }

    @Test
    fun theFormAsksForTheCodeAndTheConfirmedNumberRegistersTheRider() {
        val form = signUp()
        form.updateCountryIsoCode("lt")
        form.setName("New Rider")
        form.setEmail("new.rider@example.com")
        form.setPhoneNumber("62345678")
        form.setTermsCheckboxChecked(true)
        // Registers only after uiState turns true and country has been resolved from the "lt"
        // code.
        rider.await { form.uiState.value?.takeIf { it && form.country.value != null } }

        form.register()
        val opened = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        val route = URLDecoder.decode(opened.route, "utf-8")
        // The newest phone token in the backend is the one register() just asked for, and its
        // token must appear in the opened route.
        val sent = rider.backend.data.phoneTokens.values.last()
        assertTrue(route, route.startsWith("phoneConfirmationRoute/") && route.contains(sent.token))
        assertEquals("62345678", sent.phone)

        // The phone confirmation hands back the confirmed token as its result.
        val confirmed = runBlocking { rider.repository.verifyPhone(sent.token, sent.code, "private-key") }
        val events = mutableListOf<Any>()
        // The collector is started before the result is consumed, so the event emitted for it is
        // caught.
        form.viewModelScope.launch { form.eventFlow.collect { events += it } }
        form.consumeNavigationResults(SavedStateHandle(mapOf("PhoneNumberVerifiedNavigationResult" to confirmed.token)))

        assertEquals(RegistrationFinished, rider.await { events.firstOrNull() })
        assertEquals("New Rider", rider.backend.data.users.values.single { it.phone == "62345678" }.name)
    }

    /** The registration screen takes the ID scan's images left on its entry once it is started, not while it composes. */
    @Test
    fun theImagesLeftOnTheEntryAreTakenOnceTheScreenStarts() {
        val form = signUp()
        // Puts registrationRoute on the back stack so that a real entry and its savedStateHandle
        // exist.
        rider.openRoutes("registrationRoute")
        val navController = rider.navigation.navController!!
        val entry = navController.currentBackStackEntry!!
        val scan = listOf("front.jpg")
        entry.savedStateHandle["ImagesNavigationResult"] = scan
        // A lifecycle owner held at CREATED lets the test decide when the screen counts as
        // started.
        val screen = object : LifecycleOwner { override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.CREATED } }
        plainComposition(Dispatchers.Main).setContent {
            CompositionLocalProvider(LocalLifecycleOwner provides screen) {
                SystemBarsKt.LifecycleAwareEffect(navController.visibleEntries, RegistrationActionLambda(form, entry, 1), currentComposer, 0)
            }
        }
        ShadowLooper.idleMainLooper()
        // While the lifecycle is only CREATED, the images stay on the entry.
        assertEquals(scan, entry.savedStateHandle.get<Any>("ImagesNavigationResult"))

        // Once STARTED, the effect hands the images to the form and the key is cleared, as the
        // next two checks show.
        screen.lifecycle.currentState = Lifecycle.State.STARTED
        assertEquals(scan, rider.await { form.documents.value.takeIf { it.isNotEmpty() } })
        assertNull(entry.savedStateHandle.get<Any>("ImagesNavigationResult"))
    }

    @Test
    fun theCountryPickedInTheListBecomesThePhonesCountry() {
        val form = signUp()
        // The country list is a separate view model, and its search results are collected so
        // countries.value stays current.
        val list = CountryViewModel(rider.navigation, rider.preferences)
        list.viewModelScope.launch { list.countries.collect {} }

        list.onSearchPhraseChange("lithuan")
        // singleOrNull gives null unless exactly one country matches the search.
        val found = rider.await { list.countries.value.singleOrNull() }!!
        form.onCountrySelected(found)
        list.onToolbarBackButtonPressed()

        assertEquals("LT", rider.await { form.country.value?.code?.takeIf { it == "LT" } })
        // Leaving the list pops back to chooseCountryRoute, read from the same navigation channel.
        assertEquals("chooseCountryRoute", (rider.navigation.resultChannel.tryReceive().getOrNull() as PopBackStackUpTo).route)
    }

    /** The process ends in the background: the form made again from its saved state keeps the country picked. */
    @Test
    fun theCountryPickedSurvivesTheProcessEnding() {
        CountryOption.load(rider.context)
        val savedState = SavedStateHandle()
        val form = signUp(savedState)
        form.updateCountryIsoCode("lv")
        rider.await { form.country.value?.code?.takeIf { it == "LV" } }

        // Writing the first handle's state out and building a new handle from it stands for the
        // process ending and the form being restored.
        val restored = signUp(SavedStateHandle.createHandle(savedState.savedStateProvider().saveState(), null))

        assertEquals("LV", rider.await { restored.country.value?.code })
    }
}
