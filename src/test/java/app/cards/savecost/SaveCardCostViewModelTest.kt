package app.cards.savecost

import androidx.lifecycle.SavedStateHandle
import app.navigation.PopBackStackUpTo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import java.net.URLEncoder

/** The save-card cost dialog: accepting the cost hands the amount, the method and its provider back to the payment method screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SaveCardCostViewModelTest {
    private val rider = SignedInRider("save-card-cost-test")

    @After
    fun stop() = rider.stop()

    @Test
    fun acceptingTheCostHandsThePaymentBackToThePaymentMethods() {
        rider.openRoutes("paymentMethodRoute/{argumentPlaceholder}", "saveCardCostRoute/{argumentPlaceholder}")
        val args = "{\"amount\":150,\"paymentMethodId\":\"pm_saved\",\"paymentId\":\"pay_1\",\"provider\":\"STRIPE\"}"
        val dialog = SaveCardCostViewModel(
            rider.navigation,
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode(args, "utf-8"))),
            rider.localization(),
        )

        dialog.onPositiveButtonClick()

        val close = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as PopBackStackUpTo
        rider.follow(close)
        assertEquals("paymentMethodRoute/{argumentPlaceholder}", rider.navigation.navController.currentDestination?.route)
        val result = rider.navigation.getBackStackEntry("paymentMethodRoute/{argumentPlaceholder}").get<SaveCardCostResult>("SaveCardCostNavigationResult")
        assertEquals(SaveCardCostResult(150, "pm_saved", "STRIPE"), result)
    }
}
