/*
 * Checks the navigation that WebPaymentViewModel asks for after the payment page's events. page
 * builds the view model from URL-encoded JSON arguments, which contain afterSuccessPopUpTo only
 * when a route is given. The navigation requests are read back from the rider's navigation result
 * channel.
 */
package app.webpayment

import androidx.lifecycle.SavedStateHandle
import app.navigation.PopBackStackUpTo
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import java.net.URLEncoder

/**
 * The web payment page's events: a reported payment shows the success dialog, whose close returns
 * to the route the arguments name with the success result for the wallet, and a saved card closes
 * the page with the card-added result for the screen below.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebPaymentViewModelTest {
    @get:Rule val rider = SignedInRider("web-payment-test")

    private fun page(afterSuccessPopUpTo: String?): WebPaymentViewModel {
        // With null, the key is left out of the JSON entirely rather than written as null.
        val popUpTo = afterSuccessPopUpTo?.let { ",\"afterSuccessPopUpTo\":\"$it\"" } ?: ""
        val args = "{\"link\":\"https://pay.example.com/session/1\",\"paymentProvider\":\"WEB\"$popUpTo}"
        return WebPaymentViewModel(SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode(args, "utf-8"))), rider.localization())
            .apply { navigationController = rider.navigation }
    }

    /**
     * pageState.context is cast to StateFlow so that the current WebPaymentUiState can be read
     * synchronously.
     */
    @Suppress("UNCHECKED_CAST")
    private fun WebPaymentViewModel.state() = (pageState.context as StateFlow<WebPaymentUiState>).value

    @Test
    fun aReportedPaymentShowsTheSuccessDialogThenReturnsWithTheSuccessResult() {
        val page = page("walletRoute/{argumentPlaceholder}")

        page.onPaymentSuccess()

        // Waits until the state shows the success dialog, then compares the whole state, so the
        // other two flags must be false.
        assertEquals(WebPaymentUiState(true, false, false), rider.await { page.state().takeIf { it.showSuccessDialog } })
        page.navigateOnSuccess()
        val closed = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as PopBackStackUpTo
        assertEquals("walletRoute/{argumentPlaceholder}", closed.route)
        assertEquals(true, closed.inclusive)
        assertEquals("WebPaymentSuccessNavigationResult", closed.result?.key)
        assertEquals(webpayment.WebPaymentResult, closed.result?.value)
    }

    @Test
    fun aSavedCardClosesThePageWithTheCardAddedResult() {
        val page = page(null)

        page.onCardSaved()

        val closed = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as PopBackStackUpTo
        // Without afterSuccessPopUpTo, the page pops up to its own ROUTE, so the card-added result
        // goes to the screen below it.
        assertEquals(WebPaymentViewModel.ROUTE, closed.route)
        assertEquals("WebPaymentCardAddedNavigationResult", closed.result?.key)
        assertEquals(true, closed.result?.value)
    }
}
