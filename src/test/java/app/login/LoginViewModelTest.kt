package app.login

import app.coroutines.CoroutineUtils
import app.navigation.NavigateTo
import core.EventRouter
import dispatch.DispatchChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import java.net.URLDecoder

/**
 * The login: a phone sign-in has the server send the SMS code and opens the phone confirmation with
 * the server's token and number; a number that no rider registered shows the server's message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginViewModelTest {
    @get:Rule val rider = SignedInRider("login-test")

    private fun login(): LoginViewModel {
        val launcher = CoroutineUtils(0) { throw it }
        return LoginViewModel(
            launcher,
            rider.repository,
            rider.navigation,
            DispatchChannel(rider.preferences, launcher, rider.repository, 23),
            EventRouter(rider.repository, rider.navigation),
            rider.analytics,
        )
    }

    @Test
    fun aPhoneSignInOpensThePhoneConfirmationWithTheServersToken() {
        val viewModel = login()
        var shownNumber: String? = null

        viewModel.onUiEvent(ContinueWithPhone("+370", "61234567") { shownNumber = it })

        val request = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        val route = URLDecoder.decode(request.route, "utf-8")
        val sent = rider.backend.data.phoneTokens.values.last()
        assertTrue(route, route.startsWith("phoneConfirmationRoute/") && route.contains(sent.token))
        // The server's number goes into the number field, beside the calling code.
        assertEquals("61234567", shownNumber)
    }

    /** A number that no rider registered: the server's refusal shows in the login's dialog, and no code is sent. */
    @Test
    fun anUnregisteredNumberShowsTheServersMessage() {
        val viewModel = login()

        viewModel.onUiEvent(ContinueWithPhone("370", "69999999") {})

        assertEquals("No user is registered with this phone number.", rider.await { viewModel.errorMessageState.value })
        assertEquals(false, viewModel.isSendingState.value)
        assertEquals(1, rider.backend.data.phoneTokens.size)
    }
}
