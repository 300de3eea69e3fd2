package app.auth.sms

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import app.coroutines.CoroutineUtils
import app.navigation.NavigateTo
import app.navigation.PopBackStackUpTo
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.squareup.moshi.Moshi
import core.EventRouter
import country.CountryOption
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import tormevan.app.ui.screens.phoneconfirmation.PhoneConfirmationArgs
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * The phone confirmation: the code typed into its fields is checked on the server and, for a
 * sign-in (the calling code as the country picker gives it), logs the rider in and opens the home graph; the SMS that Play services' SMS Retriever
 * hands the app fills the fields itself, and for a registration the confirmed number goes back as
 * the screen's result. A wrong code shows the server's message and the button stops loading.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhoneConfirmationViewModelTest {
    @get:Rule val rider = SignedInRider("phone-confirmation-test")

    private fun confirmation(phone: String, signIn: Boolean): Pair<PhoneConfirmationViewModel, String> {
        // The calling code as the country picker gives it to the login (without the plus).
        CountryOption.load(rider.context)
        val callingCode = CountryOption.fromCode("LT")!!.dialCode
        val sent = runBlocking { rider.repository.requestCode(phone, callingCode, signIn, "private-key") }
        val args = PhoneConfirmationArgs(sent.phoneToken!!, callingCode, sent.millisSinceBootTimestamp + sent.leftSeconds * 1000, signIn, phone)
        val json = Moshi.Builder().build().adapter(PhoneConfirmationArgs::class.java).toJson(args)
        val viewModel = PhoneConfirmationViewModel(
            SmsCodeReceiver(),
            rider.localization(),
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode(json, "utf-8"))),
            // The view models' request launcher as the DI gives it: failures go to the shared error handling.
            CoroutineUtils(2, EventRouter(rider.repository, rider.navigation)),
            rider.repository,
        ).apply { navigationController = rider.navigation }
        return viewModel to sent.phoneToken!!
    }

    @Test
    fun aTypedCodeSignsTheRiderInAndOpensHome() {
        val before = runBlocking { rider.preferences.appPreferences.first().accessToken }
        val (viewModel, token) = confirmation("61234567", signIn = true)

        rider.backend.smsCode(token).forEachIndexed { index, digit -> viewModel.onSmsCodeValueChange(index, digit.toString()) }

        val home = rider.await { (rider.navigation.resultChannel.tryReceive().getOrNull() as? NavigateTo)?.takeIf { it.route == "homeGraph" } }
        assertEquals("homeGraph", home?.route)
        assertNotEquals(before, runBlocking { rider.preferences.appPreferences.first().accessToken })
    }

    /** The code pasted whole into the first field fills every field and signs the rider in, as typing it does. */
    @Test
    fun aPastedCodeSignsTheRiderIn() {
        val (viewModel, token) = confirmation("61234567", signIn = true)

        viewModel.onSmsCodeValueChange(0, rider.backend.smsCode(token))

        val home = rider.await { (rider.navigation.resultChannel.tryReceive().getOrNull() as? NavigateTo)?.takeIf { it.route == "homeGraph" } }
        assertEquals("homeGraph", home?.route)
    }

    @Test
    fun theRetrievedSmsConfirmsTheNumberForTheRegistration() {
        val (viewModel, token) = confirmation("63456789", signIn = false)
        viewModel.registerSmsReceiver(rider.context)

        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, 0)
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code: ${rider.backend.smsCode(token)}")
        rider.context.sendBroadcast(sms, SmsRetriever.SEND_PERMISSION)

        val back = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() as? PopBackStackUpTo }!!
        assertEquals("phoneConfirmationRoute/{argumentPlaceholder}", back.route)
        assertEquals("PhoneNumberVerifiedNavigationResult" to token, back.result?.key to back.result?.value)
    }

    @Test
    fun aWrongCodeShowsTheServersMessageAndStopsLoading() {
        val (viewModel, token) = confirmation("61234567", signIn = true)
        val wrong = rider.backend.smsCode(token).map { '0' + (it - '0' + 1) % 10 }

        wrong.forEachIndexed { index, digit -> viewModel.onSmsCodeValueChange(index, digit.toString()) }

        val dialog = rider.await { (rider.navigation.resultChannel.tryReceive().getOrNull() as? NavigateTo)?.route }!!
        assertTrue(dialog, dialog.startsWith("apiErrorRoute/") && URLDecoder.decode(dialog, "utf-8").contains("The code is not correct."))
        assertEquals(false, rider.await { viewModel.uiState().value.isContinueButtonLoading.takeIf { !it } })
    }
}
