package app.ui.errors

import app.continuations.RouteActionFunction
import app.navigation.PopBackStackUpTo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider

/** The payment error dialog: its OK button, as the dialog binds it to the DI's view model, closes the dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScopedViewModelTest {
    private val rider = SignedInRider("payment-error-test")

    @After
    fun stop() = rider.stop()

    @Test
    fun theOkButtonClosesTheDialog() {
        val dialog = ScopedViewModel(rider.localization(), rider.navigation)
        val ok = RouteActionFunction(0, dialog, ScopedViewModel::class.java, "onPositiveButtonClick", "onPositiveButtonClick()V", 0, 9)

        ok.invoke()

        val close = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as PopBackStackUpTo
        assertEquals("paymentErrorRoute" to true, close.route to close.inclusive)
    }
}
