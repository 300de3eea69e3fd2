package app.subscription

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.apierror.ApiErrorActionHandler
import app.apierror.ApiErrorDismiss
import app.apierror.ApiErrorViewModel
import app.coroutines.CoroutineUtils
import app.location.LocationObserver
import app.navigation.NavigateTo
import app.startup3.AppRemoteSource
import app.subscription2.SubscriptionRepository
import com.squareup.moshi.Moshi
import core.EventRouter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.ui.components.SubscriptionPurchaseSuccessDialog
import app.ui.components.SubscriptionScreen
import androidx.navigation.NavController
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import testsupport.WindowFrames
import testsupport.framesAt60Hz
import testsupport.semanticsNodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import testsupport.dialogButtons

/** The subscriptions screen: the rider's fleet's plans come from the server, and buying one is paid for or refused (the refusal's dialog opens the payment methods). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SubscriptionViewModelTest {
    @get:Rule val rider = SignedInRider("subscription-test")

    private var screen by rider.cancelledAfter<SubscriptionViewModel>()

    /** The screen of a rider whose chosen fleet is the first the server gave them, as the start chooses it. */
    private fun viewModel(): SubscriptionViewModel {
        runBlocking { rider.preferences.setUserFleetId(rider.backend.data.users.values.single().fleetIds.first()) }
        val events = EventRouter(rider.repository, rider.navigation)
        return SubscriptionViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%7D")),
            rider.localization(),
            SubscriptionRepository(rider.api(), rider.repository, events, Moshi.Builder().build()),
            CoroutineUtils(0) { throw it },
            rider.preferences,
            rider.repository,
            LocationObserver(AppRemoteSource(rider.context, rider.api(), events)),
            rider.analytics,
        ).apply {
            screen = this
            navigationController = rider.navigation
            viewModelScope.launch { plansState.collect {} }
        }
    }

    @Test
    fun buyingAPlanPaysFromTheWalletAndShowsTheSuccessDialog() {
        val user = rider.backend.data.users.values.single().apply { balance = 2500 }
        val viewModel = viewModel()
        val plan = rider.await { viewModel.plansState.value?.subscriptions?.singleOrNull() }!!
        assertEquals("30 days unlimited unlocks", plan.title)

        viewModel.startPurchase(plan.id)

        assertTrue(rider.await { viewModel.viewState.value.showPurchaseSuccessDialog.takeIf { it } } == true)
        assertEquals(2500L - 1999L, user.balance.toLong())
        assertEquals(plan.id, user.subscriptionId)
        // The active plan, reloaded, gives the next payment that the card's cancel button shows with.
        assertEquals("subscription.next.payment.date", rider.await { viewModel.plansState.value?.subscriptions?.single()?.dailyUsage?.singleOrNull()?.label })
        // The success dialog as the screen draws it; its close button closes it.
        dialogButtons { SubscriptionPurchaseSuccessDialog(viewModel, viewModel::onSubscriptionPurchaseSuccessDialogDismissRequest) }.getValue("close.button")()
        assertFalse(viewModel.viewState.value.showPurchaseSuccessDialog)
    }

    @Test
    fun withoutFundsOrACardThePurchaseAsksForAPaymentMethod() {
        val user = rider.backend.data.users.values.single().apply { balance = 0 }
        rider.openRoutes("subscriptionsRoute/{argumentPlaceholder}", "apiErrorRoute/{argumentPlaceholder}")
        val viewModel = viewModel()
        rider.scope.launch { viewModel.onResume() }
        val plan = rider.await { viewModel.plansState.value?.subscriptions?.singleOrNull() }!!

        viewModel.startPurchase(plan.id)

        val request = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertTrue(request.route, request.route.startsWith("apiErrorRoute/"))
        assertNull(user.subscriptionId)
        // The dialog's confirm button, as the dialog screen runs it, opens the payment methods.
        val dialog = ApiErrorViewModel(rider.navigation, SavedStateHandle(mapOf("argumentPlaceholder" to request.route.substringAfter('/'))), rider.localization())
        ApiErrorActionHandler(20, dialog).invoke(ApiErrorDismiss)
        rider.follow(rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() })
        val opened = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertTrue(opened.route, opened.route.startsWith("paymentMethodRoute/"))
    }

    /** An area picked on the screen is the one that the screen asks the server for when it opens again without one. */
    @Test
    fun aPickedAreaIsAskedForWhenTheScreenOpensAgain() {
        viewModel().onAreaClick(7)
        rider.await { runBlocking { rider.preferences.appPreferences.first() }.subscriptionsDefaultAreaId.takeIf { it == 7 } }
        assertEquals(7, runBlocking { LocationLoader(viewModel()).load() }.areaId)
    }

    /** An area picked after another stays picked: the plans' previous answer, which named the other area, isn't applied again. */
    @Test
    fun anAreaPickedAfterAnotherStaysPicked() {
        val viewModel = viewModel()
        val (first, second) = rider.await { viewModel.plansState.value?.areas?.takeIf { it.size == 2 } }!!.map { it.id }
        viewModel.onAreaClick(first)
        rider.await { viewModel.plansState.value?.selectedAreaId?.takeIf { it == first } }
        val picked = mutableListOf<Int?>()
        rider.scope.launch(Dispatchers.Unconfined) { viewModel.planState.collect { picked += it } }

        viewModel.onAreaClick(second)

        rider.await { viewModel.plansState.value?.selectedAreaId?.takeIf { it == second } }
        assertEquals(listOf(second), picked.dropWhile { it == first }.distinct())
    }

    /** The drawn buy button of a chosen plan is enabled while no purchase runs, and asks to confirm the purchase. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDrawnBuyButtonOfAChosenPlanAsksToConfirm() {
        framesAt60Hz()
        val viewModel = viewModel()
        rider.scope.launch { viewModel.onResume() }
        val plan = rider.await { viewModel.plansState.value?.subscriptions?.singleOrNull() }!!
        viewModel.onSubscriptionItemClick(plan)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SubscriptionScreen(viewModel, NavController(activity)) }

        val buy = WindowFrames { activity.window.decorView }.await("the buy button") {
            semanticsNodes(activity.window.decorView).firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == plan.price } == true && SemanticsActions.OnClick in node.config
            }
        }
        assertFalse(SemanticsProperties.Disabled in buy.config)
        buy.config[SemanticsActions.OnClick].action!!()
        val request = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertTrue(request.route, request.route.startsWith("apiErrorRoute/") && "subscription.confirmation" in request.route)
    }
}
