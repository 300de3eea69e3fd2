/*
 * Signs in by phone against a local socket that never answers, so the server call's read times
 * out. The test then reads two navigation requests from the rider's shared result channel, in
 * order: first the one the error path sends, then the one the dialog's dismiss sends. The dismiss
 * step needs only the navigation, so it runs after the socket is closed.
 */
package promo

import app.auth.AuthRepository
import app.auth.UserApi
import app.coroutines.CoroutineUtils
import app.login.ContinueWithPhone
import app.login.LoginViewModel
import app.navigation.NavigateTo
import app.navigation.PopBackStackUpTo
import core.EventRouter
import dispatch.DispatchChannel
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import testsupport.SignedInRider
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

/**
 * The no-internet dialog: a server call that gets no answer in time opens noInternetRoute through
 * the view models' shared error handling, and the dialog's view model closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NoInternetDialogTest {
    @get:Rule val rider = SignedInRider("no-internet-test")

    @Test
    fun aCallWithoutAnAnswerOpensTheDialogAndItsOkClosesIt() {
        // Port 0 takes any free port. The socket never accepts, so a request connects through the
        // listen backlog but reads nothing, and the one-second read timeout fails it quickly.
        ServerSocket(0).use { silent ->
            val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${silent.localPort}/")
                .client(OkHttpClient.Builder().readTimeout(1, TimeUnit.SECONDS).build())
                .addConverterFactory(MoshiConverterFactory.create(rider.moshi)).build().create(UserApi::class.java)
            val auth = AuthRepository(rider.context, api, rider.preferences, rider.moshi, rider.navigation)
            val launcher = CoroutineUtils(2, EventRouter(auth, rider.navigation))
            val login = LoginViewModel(
                launcher, auth, rider.navigation, DispatchChannel(rider.preferences, launcher, auth, 23),
                EventRouter(auth, rider.navigation), rider.analytics,
            )

            // The phone number only has to start a server call; no answer ever comes back.
            login.onUiEvent(ContinueWithPhone("+370", "61234567") {})

            // Each poll takes one item off the channel. An item that is not a NavigateTo casts to
            // null, is dropped, and the poll goes on.
            val opened = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() as? NavigateTo }
            assertEquals("noInternetRoute", opened?.route)
        }
        PromoRepository(rider.localization(), rider.navigation).onDismissRequest()
        val closed = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as PopBackStackUpTo
        // Inclusive true pops noInternetRoute itself, not only what lies above it.
        assertEquals("noInternetRoute" to true, closed.route to closed.inclusive)
    }
}
