package app.wallet

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.core.WalletScreen
import app.coroutines.CoroutineUtils
import app.ui.base.LocalStringResolver
import core.EventRouter
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.navigation.NavigateTo
import org.junit.Assert.assertEquals
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs
import java.net.URLDecoder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payment2.PaymentRepository
import testsupport.SignedInRider
import testsupport.semanticsNodes
import testsupport.WindowFrames
import testsupport.framesAt60Hz

/**
 * The wallet screen: a signed-in rider's top-up options come from the server, the marked one as the
 * default; the drawn screen offers the top-up, whose sheet opens on the server's default option.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WalletViewModelTest {
    @get:Rule val rider = SignedInRider("wallet-test")

    private fun wallet() = rider.openRoutes("homeRoute", "walletRoute/{argumentPlaceholder}").let { WalletViewModel(
        SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22controlFlow%22%3A%22SHARING%22%7D")),
        rider.localization(),
        PaymentRepository(rider.api(), EventRouter(rider.repository, rider.navigation)),
        CoroutineUtils(0) { throw it },
        rider.repository,
        rider.analytics,
        rider.navigation,
    ) }

    /** The wallet screen drawn, with the texts as the root content provides them to the screens. */
    private fun drawn(viewModel: WalletViewModel) = Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply {
        framesAt60Hz()
        setContent { CompositionLocalProvider(LocalStringResolver provides viewModel.palette.observe().collectAsState().value) { WalletScreen(viewModel) } }
    }

    @Test
    fun theWalletOffersTheServersTopUpAmounts() {
        val viewModel = wallet()
        viewModel.viewModelScope.launch { viewModel.topUpOptions.collect {} }
        val options = rider.await { viewModel.topUpOptions.value }
        assertEquals(listOf("5.00 EUR", "10.00 EUR", "20.00 EUR"), options?.map { it.title })
        assertEquals("5.00 EUR", rider.await { viewModel.defaultTopUpOption.value }?.title)
    }

    @Test
    fun theDrawnWalletsAddBalanceOpensTheTopUpOnTheDefaultOption() {
        val viewModel = wallet()
        val activity = drawn(viewModel)
        val addBalance = clickable(activity, "wallet.add.balance")
        addBalance.config[SemanticsActions.OnClick].action!!()
        assertEquals(0, WindowFrames().await("the top-up's option") { viewModel.selectedTopUpOptionIndex.value.takeIf { it != -1 } })
    }

    /** The drawn wallet's auto top-up switch shows the server's setting, on here, and its info the server's amount and threshold. */
    @Test
    fun theDrawnAutoTopUpSwitchShowsTheServersSetting() {
        rider.backend.data.putLanguage("EN", "English", mapOf("wallet.auto.topup.info" to "Adds %s below %s"))
        rider.backend.data.users.values.single().autoTopUp = true
        val viewModel = wallet()
        val activity = drawn(viewModel)
        assertEquals(ToggleableState.On, WindowFrames().await("the switch on") {
            semanticsNodes(activity.window.decorView).firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }
                ?.takeIf { it == ToggleableState.On }
        })
        WindowFrames().await("the auto top-up's info") { semanticsNodes(activity.window.decorView).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Adds 5.00 EUR below 2.00 EUR" } == true } }
    }

    /**
     * A ride's end that charged more than the wallet held leaves a debt: the drawn wallet offers to
     * pay it, and its pay-debt button opens the payment methods for the debt's amount.
     */
    @Test
    fun theDrawnWalletPaysTheDebtThatARidesEndLeft() {
        rider.backend.data.users.values.single().balance = -350
        runBlocking { rider.repository.loadUser() }
        val viewModel = wallet()
        val activity = drawn(viewModel)
        val payDebt = clickable(activity, "wallet.pay.debt")
        while (rider.navigation.resultChannel.tryReceive().isSuccess) Unit
        payDebt.config[SemanticsActions.OnClick].action!!()
        val methods = WindowFrames().await("the payment methods") { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertEquals(350L, rider.moshi.adapter(PaymentMethodArgs::class.java).fromJson(URLDecoder.decode(methods.route.removePrefix("paymentMethodRoute/"), "utf-8"))?.filterType)
    }

    /** A top-up paid at the payment provider: the drawn wallet, refreshed as on each return to it, shows the new balance. */
    @Test
    fun theDrawnWalletShowsTheBalanceThatATopUpLeftOnItsReturn() {
        val viewModel = wallet()
        val activity = drawn(viewModel)
        rider.backend.data.users.values.single().balance = 1234
        viewModel.refresh()
        WindowFrames().await("the new balance") { semanticsNodes(activity.window.decorView).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "12.34 EUR" } == true } }
    }

    /** The drawn control that shows [text] and takes a click, once it is drawn. */
    private fun clickable(activity: android.app.Activity, text: String) = WindowFrames().await("the control $text") {
        semanticsNodes(activity.window.decorView).firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in node.config
        }
    }!!
}
