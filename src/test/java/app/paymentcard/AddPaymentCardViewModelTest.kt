/*
 * Checks the wallet's add-card path with a signed-in rider and the test's own navigation. The
 * wallet's promo-code click must ask for the add-card dialog route. The dialog is then built on
 * that route's argument. Its positive button must ask to pop the back stack. Once the rider
 * follows that pop, the next request must open the payment-method route carrying the wallet's
 * RENTAL value.
 */
package app.paymentcard

import androidx.lifecycle.SavedStateHandle
import app.coroutines.CoroutineUtils
import app.navigation.NavigateTo
import app.navigation.PopBackStackUpTo
import app.startup3.LocalizationRepository
import app.wallet.WalletViewModel
import core.EventRouter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payment2.PaymentRepository
import testsupport.SignedInRider
import java.net.URLDecoder

/**
 * The add-card dialog over the wallet: a rider without a saved card who asks for a promo code is
 * asked to add one first, and confirming closes the dialog and the wallet opens the payment methods
 * for its service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddPaymentCardViewModelTest {
    @get:Rule val rider = SignedInRider("add-card-test")

    /**
     * Each attempt takes one request off the result channel with tryReceive, which removes it. A
     * request of another type casts to null and is dropped. The !! makes the test fail if await
     * gives back null.
     */
    private inline fun <reified T> nextRequest(): T =
        rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() as? T }!!

    @Test
    fun confirmingOpensThePaymentMethodsFromTheWallet() {
        // Both routes are opened with the wallet first, under the add-card dialog.
        rider.openRoutes("walletRoute/{argumentPlaceholder}", "addPaymentCardRoute/{argumentPlaceholder}")
        val wallet = WalletViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22controlFlow%22%3A%22RENTAL%22%7D")),
            LocalizationRepository(rider.api()),
            PaymentRepository(rider.api(), EventRouter(rider.repository, rider.navigation)),
            CoroutineUtils(0) { throw it },
            rider.repository,
            rider.analytics,
            rider.navigation,
        )
        wallet.onAddPromoCodeClick()
        val asked = nextRequest<NavigateTo>().route
        // Only the route name before the first slash is checked; the rest is the argument handed
        // to the dialog.
        assertEquals("addPaymentCardRoute", asked.substringBefore("/"))
        val dialog = AddPaymentCardViewModel(
            rider.navigation,
            SavedStateHandle(mapOf("argumentPlaceholder" to asked.substringAfter("/"))),
            rider.localization(),
        )

        dialog.onPositiveButtonClick()

        // The pop must be followed before the next read, because the wallet's request is expected
        // only after it.
        val close = nextRequest<PopBackStackUpTo>()
        rider.follow(close)
        val opened = URLDecoder.decode(nextRequest<NavigateTo>().route, "utf-8")
        assertEquals("paymentMethodRoute", opened.substringBefore("/"))
        // The \w+ group stops at the closing quote, so it captures the whole userId value.
        assertEquals("RENTAL", Regex("\"userId\":\"(\\w+)\"").find(opened)?.groupValues?.get(1))
    }
}
