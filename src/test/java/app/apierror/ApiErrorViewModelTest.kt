/*
 * Drives the API error dialog's two actions through its action handler and checks the
 * PopBackStackUpTo that each one sends: both pop to the route named in the dialog's arguments, and
 * only dismissal carries a result.
 */
package app.apierror

import androidx.lifecycle.SavedStateHandle
import app.navigation.PopBackStackUpTo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import java.net.URLEncoder

/**
 * The API error dialog's buttons: dismissing it closes it up to the route that opened it and hands
 * that route the error code; a retry closes it the same way without a result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiErrorViewModelTest {
    @get:Rule val rider = SignedInRider("api-error-test")

    private fun press(action: ApiErrorAction): PopBackStackUpTo {
        // The dialog's arguments: its message, the error code that dismissal hands back, and the
        // route to return to.
        val args = "{\"message\":\"Not enough money.\",\"errorCode\":\"INSUFFICIENT_FUNDS\",\"route\":\"startRideRoute/{argumentPlaceholder}\"}"
        // The argument is URL-encoded JSON under argumentPlaceholder, the form in which a route
        // argument arrives.
        val dialog = ApiErrorViewModel(
            rider.navigation,
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode(args, "utf-8"))),
            rider.localization(),
        )
        ApiErrorActionHandler(20, dialog).invoke(action)
        // The cast fails the test if the first result on the channel is something other than a
        // pop.
        return rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as PopBackStackUpTo
    }

    @Test
    fun dismissingHandsTheErrorCodeToTheRouteThatOpenedIt() {
        val closed = press(ApiErrorDismiss)

        assertEquals("startRideRoute/{argumentPlaceholder}" to true, closed.route to closed.inclusive)
        assertEquals("apiErrorNavigationResult", closed.result?.key)
        assertEquals(ApiErrorResult("INSUFFICIENT_FUNDS"), closed.result?.value)
    }

    @Test
    fun aRetryClosesTheDialogWithoutAResult() {
        val closed = press(ApiErrorRetry)

        assertEquals("startRideRoute/{argumentPlaceholder}", closed.route)
        assertNull(closed.result)
    }
}
