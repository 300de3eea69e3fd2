package app.wallet

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineUtils
import app.startup3.LocalizationRepository
import core.EventRouter
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payment2.PaymentRepository
import testsupport.SignedInRider

/** The wallet screen: a signed-in rider's top-up options come from the server, the marked one as the default. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WalletViewModelTest {
    @get:Rule val rider = SignedInRider("wallet-test")

    @Test
    fun theWalletOffersTheServersTopUpAmounts() {
        val viewModel = WalletViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22controlFlow%22%3A%22SHARING%22%7D")),
            LocalizationRepository(rider.api()),
            PaymentRepository(rider.api(), EventRouter(rider.repository, rider.navigation)),
            CoroutineUtils(0) { throw it },
            rider.repository,
            rider.analytics,
            rider.navigation,
        )
        viewModel.viewModelScope.launch { viewModel.topUpOptions.collect {} }
        val options = rider.await { viewModel.topUpOptions.value }
        assertEquals(listOf("5.00 EUR", "10.00 EUR", "20.00 EUR"), options?.map { it.title })
        assertEquals("5.00 EUR", rider.await { viewModel.defaultTopUpOption.value }?.title)
    }
}
