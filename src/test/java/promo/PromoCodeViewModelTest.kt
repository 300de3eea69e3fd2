package promo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineUtils
import app.navigation.NavigateTo
import app.scancode.ScanCodeViewModel
import core.EventRouter
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import redeemed.PromoCodeRedeemedDialogData
import testsupport.SignedInRider
import tormevan.app.ui.screens.codescan.ScanCodeArgs
import java.net.URLDecoder

/**
 * The add-promo-code screen: a known code adds its discount to the rider and shows the server's
 * message in the redeemed dialog; an unknown one opens the API error dialog with the server's reason.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PromoCodeViewModelTest {
    @get:Rule val rider = SignedInRider("promo-test")

    private fun open() = PromoCodeViewModel(
        SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22controlFlow%22%3A%22SHARING%22%7D")),
        rider.analytics,
        CoroutineUtils(0, EventRouter(rider.repository, rider.navigation)),
        rider.repository,
    ).also { vm -> vm.viewModelScope.launch { vm.promoState.collect {} } }

    @Test
    fun aKnownCodeAddsItsDiscount() {
        val viewModel = open()
        rider.await { viewModel.promoState.value }
        viewModel.onPromoCodeValueChange("welcome5")
        viewModel.onSubmitButtonClick()
        val discounts = rider.await { viewModel.promoState.value?.discounts?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Welcome bonus"), discounts?.map { it.title })
        val redeemed = rider.await { ((viewModel.uiState.context as StateFlow<*>).value as AddPromoCodeViewState).promoCodeRedeemedDialogData.takeIf { it.data != null } }
        assertEquals(PromoCodeRedeemedDialogData(true, "Promo code WELCOME5 applied: 5.00 EUR added to your balance"), redeemed)
    }

    /**
     * The promo screen's scan opens the scanner for any code kind, not as the home's scan button;
     * with the process gone while the scanner was open, the scanned code comes back to the promo
     * screen's entry, and the promo screen made again (a new view model, its code field collected
     * as the drawn screen collects it) redeems it.
     */
    @Test
    fun aScannedCodeIsRedeemedByThePromoScreenMadeAgain() {
        rider.openRoutes("addPromoCodeRoute/{argumentPlaceholder}", closed = listOf("scanCodeRoute/{argumentPlaceholder}"))
        val before = open().apply { navigationController = rider.navigation }
        before.onScanButtonClick()
        val opened = rider.navigation.resultChannel.tryReceive().getOrNull() as NavigateTo
        rider.follow(opened)
        before.viewModelScope.cancel()
        val scan = ScanCodeViewModel(SavedStateHandle(mapOf("argumentPlaceholder" to opened.route.substringAfter("/"))), rider.localization())
        scan.navigationController = rider.navigation
        assertEquals(ScanCodeArgs(true, false), scan.args)
        scan.onQrCodeDetected("welcome5", "qr")
        rider.follow(rider.navigation.resultChannel.tryReceive().getOrNull())

        val viewModel = open().apply { navigationController = rider.navigation }
        viewModel.viewModelScope.launch { viewModel.promoCodeFlow.collect {} }
        val discounts = rider.await { viewModel.promoState.value?.discounts?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Welcome bonus"), discounts?.map { it.title })
    }

    @Test
    fun anUnknownCodeShowsTheServersReason() {
        val viewModel = open()
        viewModel.onPromoCodeValueChange("NOPE")
        viewModel.onSubmitButtonClick()
        val dialog = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertTrue(dialog.route, dialog.route.startsWith("apiErrorRoute/") && URLDecoder.decode(dialog.route, "utf-8").contains("The promo code is not valid."))
    }
}
