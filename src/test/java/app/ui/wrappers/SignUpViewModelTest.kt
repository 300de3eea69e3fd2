package app.ui.wrappers

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.auth.UserApi
import app.coroutines.CoroutineUtils
import app.navigation.NavigateTo
import app.navigation.PopBackStackUpTo
import app.startup3.SettingsRepository
import app.ui.compose3.NoInternetDialogAction
import app.ui.screens.CountryViewModel
import core.EventRouter
import dispatch.DispatchChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import promo.PromoRepository
import testsupport.SignedInRider
import java.net.URLDecoder

/**
 * The registration form: a complete form has the server send the SMS code and opens the phone
 * confirmation; the confirmed number signs the rider up with the form's details. The country list
 * narrows to the search, and a picked country becomes the phone number's. Without internet the
 * code request opens the no-internet dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignUpViewModelTest {
    private val rider = SignedInRider("sign-up-test")
    private lateinit var form: SignUpViewModel

    /** The form as the DI builds it: its requests' failures go to the session's error handling. */
    private fun open(auth: AuthRepository = rider.repository) {
        val events = EventRouter(auth, rider.navigation)
        val launcher = CoroutineUtils(2, events)
        form = SignUpViewModel(
            SavedStateHandle(),
            rider.localization(),
            rider.preferences,
            rider.analytics,
            launcher,
            auth,
            SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO },
            rider.navigation,
            DispatchChannel(rider.preferences, launcher, auth, 23),
            events,
        )
        form.viewModelScope.launch { form.uiState.collect {} }
        form.viewModelScope.launch { form.country.collect {} }
    }

    private fun fillIn() {
        form.setName("Ona")
        form.setEmail("ona@example.com")
        form.onPhoneNumberEntered("+370 698 76543")
        form.setTermsCheckboxChecked(true)
        rider.await { form.uiState.value?.takeIf { it } }
    }

    private fun nextRequest() = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() }

    @After
    fun stop() = rider.stop()

    @Test
    fun aCompleteFormSignsTheRiderUpOnceThePhoneIsConfirmed() {
        open()
        fillIn()

        form.register()
        val request = nextRequest() as NavigateTo
        val sent = rider.backend.data.phoneTokens.values.last()
        assertEquals("370" to "69876543", sent.prefix to sent.phone)
        assertTrue(request.route, URLDecoder.decode(request.route, "utf-8").startsWith("phoneConfirmationRoute/"))

        runBlocking { rider.repository.verifyPhone(sent.token, rider.backend.smsCode(sent.token), "private-key") }
        val events = mutableListOf<Any>()
        form.viewModelScope.launch { form.eventFlow.collect { events += it } }
        form.consumeNavigationResults(SavedStateHandle(mapOf("PhoneNumberVerifiedNavigationResult" to sent.token)))

        assertEquals(RegistrationFinished, rider.await { events.firstOrNull() })
        val user = rider.backend.data.users.values.single { it.phone == "69876543" }
        assertEquals("Ona" to "ona@example.com", user.name to user.email)
    }

    @Test
    fun aCountryPickedFromTheSearchBecomesThePhonesCountry() {
        open()
        val list = CountryViewModel(rider.navigation, rider.preferences)
        list.viewModelScope.launch { list.countries.collect {} }

        list.onSearchPhraseChange("lithua")
        val found = rider.await { list.countries.value.takeIf { it.isNotEmpty() } }!!
        assertEquals(listOf("LT"), found.map { it.first })

        form.onCountrySelected(found.single())
        list.onToolbarBackButtonPressed()
        assertEquals("lt", rider.await { form.country.value?.takeIf { it.isoCode == "lt" } }?.isoCode)
        assertEquals(PopBackStackUpTo("chooseCountryRoute", true), nextRequest())
    }

    /** The no-internet dialog: a request whose server can't be looked up opens it, and its OK button closes it. */
    @Test
    fun withoutInternetTheCodeRequestOpensTheNoInternetDialog() {
        val offline = rider.retrofit.newBuilder().baseUrl("http://rider-backend.invalid/").build()
        open(AuthRepository(rider.context, offline.create(UserApi::class.java), rider.preferences, rider.moshi, rider.navigation))
        fillIn()

        form.register()
        assertEquals("noInternetRoute", (nextRequest() as NavigateTo).route)

        val dialog = PromoRepository(rider.localization(), rider.navigation)
        NoInternetDialogAction(0, dialog, PromoRepository::class.java, "onDismissRequest", "onDismissRequest()V", 0, 18).invoke()
        assertEquals(PopBackStackUpTo("noInternetRoute", true), nextRequest())
    }
}
