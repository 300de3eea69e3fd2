/*
 * Tests drive PaymentMethodViewModel under Robolectric against the rider rule's backend, whose
 * data each test seeds beforehand and checks afterwards. A test builds the screen with screen()
 * and calls one of its handlers. It then reads the navigation request the handler issued from the
 * navigation's result channel. For a dialog route, it builds that dialog's view model from the
 * route's argument and presses its button. Finally it follows the resulting PopBackStackUpTo so
 * the screen below sees the result. Requests are taken from the channel in the order they were
 * sent, so each test reads them in the order its flow issues them.
 */
package app.payment

import about.AboutViewModel
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.continuations.PaymentCardAddedViewModel
import app.cards.savecost.SaveCardCostViewModel
import app.continuations.RouteActionFunction
import app.core2.PaymentMethodsHolder
import app.coroutines.CoroutineUtils
import app.coroutines.RequestErrorHandler
import app.dispatch.ConfigSource
import app.navigation.NavigateTo
import app.navigation.NavigationDispatcher
import app.navigation.PopBackStackUpTo
import app.payments.ScreenDependencies
import app.ui.components.StripePaymentLauncher
import app.ui.errors.ScopedViewModel
import backendstub.BackendData
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.payments.paymentlauncher.PaymentResult
import core.EventRouter
import core.PaymentSessionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.action.ConfirmPaymentIntent
import payment2.PaymentRepository
import testsupport.SignedInRider
import testsupport.framesAt60Hz
import tormevan.app.ui.screens.savecardcost.SaveCardCostArgs
import tormevan.rider.data.payment.PaymentMethod
import tormevan.rider.data.vehicle.SelectedPaymentMethod
import units.DispatcherProvider
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * The payment method screen: the rider's saved cards come from the server and a tapped one becomes
 * the default, handed to the home screen; adding a card that costs to save opens the save-card cost
 * dialog, whose accepted cost has the server open a payment intent of it, which the screen's Stripe
 * launcher presents in Stripe's payment sheet, and iDEAL's first opens the bank choice, whose bank
 * goes with iDEAL's payment intent to Stripe's confirm; a card added through the screen's add flow
 * opens the card-added dialog, whose close ends the add flow on the screen below it; a failed Stripe
 * step opens the payment error dialog. The stand-in declines card payments unless a test lets them
 * through.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentMethodViewModelTest {
    /**
     * Each test gets a signed-in rider whose backend, navigation, repository and localization
     * every helper below shares.
     */
    @get:Rule val rider = SignedInRider("payment-method-test")
    /**
     * single() fails at construction unless the backend holds exactly one user, the one whose
     * cards and balance the tests seed and check.
     */
    private val user = rider.backend.data.users.values.single()

    /**
     * The screen's view model as the DI builds it, for the service in the route's argument; its
     * requests' failures go to [errors] (the DI's EventRouter shows them).
     */
    private fun screen(errors: RequestErrorHandler = RequestErrorHandler { throw it }, argument: String = "%7B%22userId%22%3A%22SHARING%22%7D"): PaymentMethodViewModel {
        // The repository and the config sources get routers built on the same repository and
        // navigation, so errors and navigation from any of them reach rider.navigation.
        val payments = PaymentRepository(rider.api(), EventRouter(rider.repository, rider.navigation))
        // Every coroutine helper passed to the view model shares this errors handler. The default
        // rethrows, so an unexpected request failure surfaces instead of being swallowed.
        val utils = CoroutineUtils(0, errors)
        val router = EventRouter(rider.repository, rider.navigation)
        // The holder carries the channel that Stripe actions such as ConfirmPaymentIntent are sent
        // on. The launcher in the Stripe test and the tryReceive calls in the iDEAL and Bancontact
        // tests both read from it.
        val holder = PaymentMethodsHolder().apply {
            sessionScope = utils
            paymentRepository = payments
            // An unlimited channel never suspends the sender, so an action sent before anyone
            // reads stays queued until a later tryReceive picks it up.
            channel = Channel(Channel.UNLIMITED)
            flow = channel.receiveAsFlow()
        }
        // The trailing collector keeps paymentMethods subscribed, so the tests can read
        // paymentMethods.value; tests that need paymentMethodsResponse add their own collector for
        // it.
        return PaymentMethodViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to argument)),
            payments, rider.localization(), utils, rider.navigation, holder,
            ConfigSource(utils, payments, rider.repository, router), ConfigSource(utils, payments, rider.repository, 7),
            PaymentSessionHandler(utils, payments, router), DispatcherProvider(2, rider.navigation, NavigationDispatcher()),
            ScreenDependencies(rider.api(), router), rider.analytics,
        ).apply { viewModelScope.launch { paymentMethods.collect {} } }
    }

    /**
     * Seeds a saved card on the backend user, tied to that user's customer id, before the screen
     * loads its list.
     */
    private fun saveCard(id: String) =
        user.paymentMethods.add(BackendData.PaymentMethod().apply { this.id = id; customerId = user.customerId() })

    /**
     * Polls the navigation result channel until an element is a T. tryReceive removes each element
     * it reads, so requests of another type that come first are dropped. The !! fails the test if
     * await gives back null.
     */
    private inline fun <reified T> nextRequest(): T =
        rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() as? T }!!

    @Test
    fun theSavedCardsComeFromTheServerAndATappedOneBecomesTheDefault() {
        // Seeding order matters: the screen's list keeps it, as the assertion on the ids shows.
        saveCard("pm_first")
        saveCard("pm_second")
        // The home route lies under the payment method route, so the chosen card is written to
        // home's back stack entry.
        rider.openRoutes("homeRoute", "paymentMethodRoute/{argumentPlaceholder}")
        val screen = screen()
        val cards = rider.await { screen.paymentMethods.value }!!
        assertEquals(listOf("pm_first", "pm_second"), cards.map { it.id })

        // Taps the second card, so pm_second should become the chosen method and the server's
        // default.
        screen.onPaymentMethodClick(cards[1])

        // The result is read from home's saved state under the SelectedPaymentMethodResult key,
        // and await retries until it is set.
        val chosen = rider.await {
            rider.navigation.getBackStackEntry("homeRoute").get<SelectedPaymentMethod>("SelectedPaymentMethodResult")
        }
        assertEquals("pm_second", chosen?.paymentMethodId)
        // On the backend only the tapped card ends up default: false for pm_first, true for
        // pm_second.
        assertEquals(listOf(false, true), user.paymentMethods.map { it.isDefault })
    }

    /**
     * With the network gone for a moment, a card made the default and a card swiped away each
     * show their error, and the list is as it was; the default made again goes through.
     */
    @Test
    fun aDefaultCardThatTheNetworkLostOnceShowsTheErrorAndATapAgainMakesIt() {
        saveCard("pm_first")
        saveCard("pm_second")
        rider.openRoutes("homeRoute", "paymentMethodRoute/{argumentPlaceholder}")
        val errors = mutableListOf<Throwable>()
        val screen = screen({ errors += it })
        val cards = rider.await { screen.paymentMethods.value }!!

        // While the rider is stopped, the next two requests fail and each failure lands in errors,
        // one per action.
        rider.stop()
        screen.onPaymentMethodClick(cards[1])
        assertNotNull(rider.await { errors.firstOrNull() })
        // After the failed default request no selection is published: uiState stays null.
        assertEquals(null, screen.uiState.value)
        screen.onSwipeToDelete("pm_first")
        assertNotNull(rider.await { errors.getOrNull(1) })
        // A failed delete leaves no id in deletedPaymentMethodIds, so the swiped card stays in the
        // list.
        assertEquals(emptyList<String>(), screen.deletedPaymentMethodIds.value)

        // Only the backend is restarted here, and the repeated tap then succeeds.
        rider.backend.start()
        screen.onPaymentMethodClick(cards[1])
        // The class is written out in full because the imported SelectedPaymentMethod is a
        // different type. The takeIf waits past the loading state, so the expected value carries
        // loading false.
        assertEquals(app.payment.SelectedPaymentMethod("pm_second", false), rider.await { screen.uiState.value?.takeIf { !it.loading } })
        assertEquals(listOf(false, true), user.paymentMethods.map { it.isDefault })
    }

    /**
     * Opened for a payment of an amount (the wallet's top-up), a completed add ends in the payment's
     * success dialog, which the drawn screen opens.
     */
    @Test
    fun aCompletedAddForAnAmountOpensTheSuccessDialogOverTheDrawnScreen() {
        rider.openRoutes("walletRoute/{argumentPlaceholder}", "paymentMethodRoute/{argumentPlaceholder}")
        // The encoded argument carries filterType 500. The next test shows it reaching the cost
        // dialog as amount 500.
        val screen = screen(argument = URLEncoder.encode("{\"userId\":\"SHARING\",\"filterType\":500}", "utf-8"))
        // The screen must be composed in a live activity; the test also draws it before completing
        // the flow.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        framesAt60Hz()
        controller.get().setContent { app.core.PaymentMethodsScreen(screen) {} }

        // completeFlow suspends, so runBlocking waits for it before the navigation request is
        // read.
        runBlocking { screen.completeFlow("pm_new") }

        // The route's argument is URL-encoded, so the route is decoded before searching it for the
        // success result code.
        val dialog = URLDecoder.decode(nextRequest<NavigateTo>().route, "utf-8")
        assertTrue(dialog, dialog.startsWith("apiErrorRoute/") && "paymentMethodSuccessResultCode" in dialog)
        controller.pause().stop().destroy()
    }

    /** Opened for a top-up's (or a debt's) amount, a new card costs that amount to add, which the cost dialog asks for. */
    @Test
    fun openedForAnAmountANewCardCostsThatAmount() {
        // The cost route is in the graph so the navigation to it can be issued.
        rider.openRoutes("walletRoute/{argumentPlaceholder}", "paymentMethodRoute/{argumentPlaceholder}", "saveCardCostRoute/{argumentPlaceholder}")
        val screen = screen(argument = URLEncoder.encode("{\"userId\":\"SHARING\",\"filterType\":500}", "utf-8")).apply { viewModelScope.launch { paymentMethodsResponse.collect {} } }
        screen.onAddPaymentMethodClick(rider.await { screen.paymentMethodsResponse.value }!!.addPaymentMethods.first())

        // substringAfter('/') takes the still-encoded argument, which is decoded before being
        // handed to the dialog's view model. filterType 500 from the screen's argument shows up
        // there as args.amount 500.
        val argument = URLDecoder.decode(nextRequest<NavigateTo>().route.substringAfter('/'), "utf-8")
        assertEquals(500L, SaveCardCostViewModel(rider.navigation, SavedStateHandle(mapOf("argumentPlaceholder" to argument)), rider.localization()).args.amount)
    }

    /**
     * A method of another provider than Stripe, tapped for a top-up, asks the payments server for
     * a payment of the amount and opens its page on the web payment screen; the payment stays unpaid.
     */
    @Test
    fun anotherProvidersMethodOpensItsPaymentPageOnTheWebPaymentScreen() {
        // The web payment route must be in the graph for the final navigation.
        rider.openRoutes("walletRoute/{argumentPlaceholder}", "paymentMethodRoute/{argumentPlaceholder}", "webPaymentRoute/{argumentPlaceholder}")
        val errors = mutableListOf<Throwable>()
        val screen = screen({ errors += it }, URLEncoder.encode("{\"userId\":\"SHARING\",\"filterType\":500}", "utf-8")).apply { viewModelScope.launch { paymentMethodsResponse.collect {} } }
        val bankLink = rider.await { screen.paymentMethodsResponse.value }!!.addPaymentMethods.single { it.provider == "BANKLINK" }
        // failOnce answers the next request to this path with status 500 just once. The first
        // click fails into errors and the second goes through.
        rider.backend.failOnce["user/banklink/request/payment"] = 500
        screen.onAddPaymentMethodClick(bankLink)
        assertNotNull(rider.await { errors.firstOrNull() })
        // The retried click is the only one that creates a payment, as single() below requires.
        screen.onAddPaymentMethodClick(bankLink)

        val route = URLDecoder.decode(nextRequest<NavigateTo>().route, "utf-8")
        val payment = rider.backend.data.payments.values.single()
        // The payment takes the amount from filterType (500) and the banklink method id, and stays
        // unpaid because the web page is never completed.
        assertEquals(listOf(500L, "banklink", false), listOf(payment.amount, payment.paymentMethodId, payment.paid))
        // The decoded route names the payment's page by its id and carries the provider name
        // BANKLINK.
        assertTrue(route, route.startsWith("webPaymentRoute/") && "/user/banklink/payment/${payment.id}\"" in route && "\"BANKLINK\"" in route)
    }

    @Test
    fun openedFromACorporateAccountFormATappedCardGoesBackToTheForm() {
        saveCard("pm_first")
        // renlaLorRoute sits directly under the payment method route, so the tapped card's result
        // goes to that form's entry.
        rider.openRoutes("homeRoute", "renlaLorRoute/{argumentPlaceholder}", "paymentMethodRoute/{argumentPlaceholder}")
        val screen = screen()
        val card = rider.await { screen.paymentMethods.value }!!.single()

        screen.onPaymentMethodClick(card)

        val form = rider.navigation.getBackStackEntry("renlaLorRoute/{argumentPlaceholder}")
        // The form receives the card's id together with its display name.
        assertEquals(PaymentMethodSelectedResult("pm_first", card.name), form.get<PaymentMethodSelectedResult>("PaymentMethodSelectedResult"))
        // After writing the result, the screen asks to pop back up to its own route.
        assertEquals("paymentMethodRoute/{argumentPlaceholder}", nextRequest<PopBackStackUpTo>().route)
    }

    @Test
    fun aCardThatCostsToSaveOpensTheCostDialogWhoseAcceptedCostIsAPaymentIntentForStripe() {
        // Only these two routes are opened, so the screen was opened with the default argument,
        // without an amount.
        rider.openRoutes("paymentMethodRoute/{argumentPlaceholder}", "saveCardCostRoute/{argumentPlaceholder}")
        val screen = screen().apply { viewModelScope.launch { paymentMethodsResponse.collect {} } }
        val addCard = rider.await { screen.paymentMethodsResponse.value }!!.addPaymentMethods.first()
        screen.onAddPaymentMethodClick(addCard)

        val route = nextRequest<NavigateTo>().route
        assertTrue(route.startsWith("saveCardCostRoute/"))
        val argument = URLDecoder.decode(route.substringAfter('/'), "utf-8")
        val dialog = SaveCardCostViewModel(rider.navigation, SavedStateHandle(mapOf("argumentPlaceholder" to argument)), rider.localization())
        // The cost is 100. It matches the payment intent amount checked below and the balance rise
        // in the charged test.
        assertEquals(SaveCardCostArgs(100, "", "card", "STRIPE"), dialog.args)
        // Accepting the cost makes the screen ask the server for a payment intent of that cost.
        dialog.onPositiveButtonClick()
        // Following the pop returns to the payment method screen, whose launcher then picks up the
        // intent.
        rider.follow(nextRequest<PopBackStackUpTo>())

        // The payment methods screen's Stripe launcher presents Stripe's payment sheet for it.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // The launcher needs a composed activity to start Stripe's payment sheet from.
        val activity = controller.get()
        framesAt60Hz()
        activity.setContent {
            StripePaymentLauncher(screen.paymentMethodsHolder, screen::onStripePaymentMethod, {}, screen::onStripePaymentResultError, {}, screen.paymentMethodsResponse.value?.publishableKey)
        }
        // Waits until the launcher has started an activity; the intent's amount and type are then
        // checked on the backend.
        val sheet = rider.await { shadowOf(activity).nextStartedActivity }!!
        val intent = rider.backend.data.payments.values.single()
        assertEquals(listOf(100L, "CREDIT_CARD"), listOf(intent.amount, intent.type))
        assertEquals("com.stripe.android.paymentsheet.PaymentSheetActivity", sheet.component?.className)
        // All extras are flattened into one string, so the client secret can be found without
        // knowing which extra holds it.
        val args = sheet.extras!!.let { extras -> extras.keySet().joinToString { extras.get(it).toString() } }
        // The backend forms a client secret by appending _secret to the intent's id, and that
        // secret is what the sheet receives.
        assertTrue(args, "clientSecret=${intent.id}_secret" in args)
        // While the sheet is open, the add action carries the -in-progress suffix.
        assertEquals("ADD_CARD-in-progress", screen.getAddPaymentMethodAction())
        controller.pause().stop().destroy()
    }

    /** Adds the saved method pm_saved on [screen], whose cost the save-card cost dialog accepts. */
    private fun acceptSavedMethodsCost(screen: PaymentMethodViewModel) {
        // Without this collector paymentMethodsResponse.value would not be filled for the await
        // below.
        screen.viewModelScope.launch { screen.paymentMethodsResponse.collect {} }
        val addCard = rider.await { screen.paymentMethodsResponse.value }!!.addPaymentMethods.first()
        // Giving the add method the saved method's id makes the accepted cost go through charging
        // that method rather than opening Stripe's payment sheet.
        screen.onAddPaymentMethodClick(addCard.copy(methodId = "pm_saved"))
        val route = nextRequest<NavigateTo>().route
        val argument = URLDecoder.decode(route.substringAfter('/'), "utf-8")
        SaveCardCostViewModel(rider.navigation, SavedStateHandle(mapOf("argumentPlaceholder" to argument)), rider.localization())
            .onPositiveButtonClick()
        rider.follow(nextRequest<PopBackStackUpTo>())
    }

    @Test
    fun aSavedMethodsAcceptedCostIsChargedAndTheAddFlowCompletes() {
        // Without this the backend declines the charge; the declined-charge test relies on that
        // default.
        rider.backend.letPaymentsThrough()
        rider.openRoutes("paymentMethodRoute/{argumentPlaceholder}", "saveCardCostRoute/{argumentPlaceholder}")
        val balance = user.balance
        acceptSavedMethodsCost(screen())

        assertTrue(nextRequest<NavigateTo>().route.startsWith("paymentCardAddedRoute/"))
        assertEquals(listOf("pm_saved"), user.paymentMethods.map { it.id })
        // The charged cost is credited: the balance rises by exactly 100, and pm_saved is saved on
        // the backend.
        assertEquals(balance + 100, user.balance)
    }

    @Test
    fun aDeclinedChargeShowsTheServersMessageAndSavesNoCard() {
        rider.openRoutes("paymentMethodRoute/{argumentPlaceholder}", "saveCardCostRoute/{argumentPlaceholder}")
        val balance = user.balance
        // An EventRouter is passed as the error handler, so the declined request turns into an
        // apiErrorRoute navigation instead of being rethrown.
        val screen = screen(EventRouter(rider.repository, rider.navigation))
        acceptSavedMethodsCost(screen)

        val error = URLDecoder.decode(nextRequest<NavigateTo>().route, "utf-8")
        // The decoded route carries the server's decline message.
        assertTrue(error, error.startsWith("apiErrorRoute/") && "Your card was declined." in error)
        assertTrue(user.paymentMethods.isEmpty())
        assertEquals(balance, user.balance)
        // After the decline the add action is cleared to the empty string; await retries until it
        // is.
        assertEquals("", rider.await { screen.getAddPaymentMethodAction().takeIf { it.isEmpty() } })
    }

    @Test
    fun iDealsAcceptedCostOpensTheBankChoiceAndTheChosenBankConfirmsAnIdealPaymentIntent() {
        // Loads the signed-in user into the repository before the screen is built.
        runBlocking { rider.repository.loadUser() }
        // The selection route is in the graph for the bank choice that follows the accepted cost.
        rider.openRoutes("paymentMethodRoute/{argumentPlaceholder}", "saveCardCostRoute/{argumentPlaceholder}", "selectionRoute/{argumentPlaceholder}")
        val screen = screen().apply { viewModelScope.launch { paymentMethodsResponse.collect {} } }
        // single() requires exactly one ADD_IDEAL method among the add methods.
        val ideal = rider.await { screen.paymentMethodsResponse.value }!!.addPaymentMethods.single { it.type == "ADD_IDEAL" }
        screen.onAddPaymentMethodClick(ideal)
        val route = nextRequest<NavigateTo>().route
        val argument = URLDecoder.decode(route.substringAfter('/'), "utf-8")
        SaveCardCostViewModel(rider.navigation, SavedStateHandle(mapOf("argumentPlaceholder" to argument)), rider.localization())
            .onPositiveButtonClick()
        rider.follow(nextRequest<PopBackStackUpTo>())

        // After the accepted cost comes a second navigation, to the bank selection route, which
        // must be followed before its view model is built.
        val selection = nextRequest<NavigateTo>()
        assertTrue(selection.route.startsWith("selectionRoute/"))
        rider.follow(selection)
        val banks = AboutViewModel(rider.navigation, SavedStateHandle(mapOf("argumentPlaceholder" to URLDecoder.decode(selection.route.substringAfter('/'), "utf-8"))), rider.localization())
        // Three bank items are offered, in this order.
        assertEquals(listOf("abn_amro", "ing", "rabobank"), banks.args.items.map { it.value })
        // Picks the second item; its value is what the confirm params must carry under ideal.bank.
        banks.onItemSelected(banks.args.items[1])
        rider.follow(nextRequest<PopBackStackUpTo>())

        // The confirm action arrives on the holder's unlimited channel. The cast fails the test if
        // something else arrives first.
        val confirm = rider.await { screen.paymentMethodsHolder.channel.tryReceive().getOrNull() } as ConfirmPaymentIntent
        val intent = rider.backend.data.payments.values.single()
        assertEquals(listOf(100L, "IDEAL"), listOf(intent.amount, intent.type))
        val params = confirm.params as ConfirmPaymentIntentParams
        assertEquals("${intent.id}_secret", params.clientSecret)
        // The chosen bank goes into the payment method params under the ideal key.
        assertEquals(mapOf("bank" to "ing"), params.paymentMethodCreateParams!!.toParamMap()["ideal"])
        assertEquals("ADD_IDEAL-in-progress", screen.getAddPaymentMethodAction())
    }

    @Test
    fun bancontactsAcceptedCostConfirmsABancontactPaymentIntentWithTheRidersBillingDetails() {
        // This local rider shadows the rule property and holds the loaded user. The rule is
        // reached below as this.rider, and the user's email and name are compared with the billing
        // details.
        val rider = runBlocking { this@PaymentMethodViewModelTest.rider.repository.loadUser() }
        this.rider.openRoutes("paymentMethodRoute/{argumentPlaceholder}", "saveCardCostRoute/{argumentPlaceholder}")
        val screen = screen().apply { viewModelScope.launch { paymentMethodsResponse.collect {} } }
        val bancontact = this.rider.await { screen.paymentMethodsResponse.value }!!.addPaymentMethods.single { it.type == "ADD_BANCONTACT" }
        screen.onAddPaymentMethodClick(bancontact)
        val argument = URLDecoder.decode(nextRequest<NavigateTo>().route.substringAfter('/'), "utf-8")
        SaveCardCostViewModel(this.rider.navigation, SavedStateHandle(mapOf("argumentPlaceholder" to argument)), this.rider.localization())
            .onPositiveButtonClick()
        this.rider.follow(nextRequest<PopBackStackUpTo>())

        val confirm = this.rider.await { screen.paymentMethodsHolder.channel.tryReceive().getOrNull() } as ConfirmPaymentIntent
        val intent = this.rider.backend.data.payments.values.single()
        assertEquals(listOf(100L, "BANCONTACT"), listOf(intent.amount, intent.type))
        val params = confirm.params as ConfirmPaymentIntentParams
        assertEquals("${intent.id}_secret", params.clientSecret)
        val billing = params.paymentMethodCreateParams!!.toParamMap()["billing_details"] as Map<*, *>
        // Billing email and name come from the loaded user, in that order.
        assertEquals(listOf(rider.email, rider.name), listOf(billing["email"], billing["name"]))
        assertEquals("ADD_BANCONTACT-in-progress", screen.getAddPaymentMethodAction())
    }

    @Test
    fun anAddedCardOpensTheCardAddedDialogWhoseCloseEndsTheAddFlow() {
        // With a save cost of 0, adding a card skips the cost dialog and goes straight to the add
        // card route.
        rider.backend.data.saveCardAmount = 0
        rider.openRoutes("paymentMethodRoute/{argumentPlaceholder}", "paymentCardAddedRoute/{argumentPlaceholder}")
        val screen = screen().apply { viewModelScope.launch { paymentMethodsResponse.collect {} } }
        val addCard = rider.await { screen.paymentMethodsResponse.value }!!.addPaymentMethods.first()
        screen.onAddPaymentMethodClick(addCard)
        // The next request goes straight to the add card route, with no cost dialog before it.
        assertTrue(nextRequest<NavigateTo>().route.startsWith("addPaymentCardRoute/"))
        // Before any card arrives, the action is ADD_CARD without the -in-progress suffix.
        assertEquals("ADD_CARD", screen.getAddPaymentMethodAction())

        // Hands the screen the card that the add flow produced, which opens the card-added dialog.
        screen.onStripePaymentMethod(PaymentMethod("pm_new", "Card", "card"))

        val added = nextRequest<NavigateTo>().route
        assertTrue(added.startsWith("paymentCardAddedRoute/"))
        // The route's argument is handed to the dialog as it stands in the route.
        val dialog = PaymentCardAddedViewModel(rider.navigation, SavedStateHandle(mapOf("argumentPlaceholder" to added.substringAfter('/'))), rider.localization())
        dialog.onDismiss()
        val close = nextRequest<PopBackStackUpTo>()
        rider.follow(close)
        // Once the close is followed, the add action is cleared; await retries until it is empty.
        assertEquals("", rider.await { screen.getAddPaymentMethodAction().takeIf { it.isEmpty() } })
    }

    /**
     * A promo code asked for in the wallet by a rider without a card: the add-card dialog's confirm
     * has the wallet open the payment methods, and the card-added dialog's close takes the rider
     * back past them to the wallet, which opens the promo code.
     */
    @Test
    fun aCardAddedForTheWalletsPromoCodeGoesBackToTheWalletWhichOpensThePromoCode() {
        rider.backend.data.saveCardAmount = 0
        // Only the wallet is opened. The other routes are passed as closed, and each is reached
        // below through a followed NavigateTo.
        rider.openRoutes("walletRoute/{argumentPlaceholder}", closed = listOf("addPaymentCardRoute/{argumentPlaceholder}", "paymentMethodRoute/{argumentPlaceholder}", "paymentCardAddedRoute/{argumentPlaceholder}"))
        // The wallet is built with a rethrowing error handler, so any failed request fails the
        // test.
        val wallet = app.wallet.WalletViewModel(SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22controlFlow%22%3A%22SHARING%22%7D")), rider.localization(),
            PaymentRepository(rider.api(), EventRouter(rider.repository, rider.navigation)), CoroutineUtils(0) { throw it }, rider.repository, rider.analytics, rider.navigation)
        wallet.onAddPromoCodeClick()
        // The request is followed as well as read, so the add card dialog is on the stack before
        // its button is pressed.
        val askCard = nextRequest<NavigateTo>().also { rider.follow(it) }.route
        app.paymentcard.AddPaymentCardViewModel(rider.navigation, SavedStateHandle(mapOf("argumentPlaceholder" to askCard.substringAfter('/'))), rider.localization()).onPositiveButtonClick()
        // The dialog's pop must be followed before the wallet's next request, which opens the
        // payment methods, is read.
        rider.follow(nextRequest<PopBackStackUpTo>())
        val methods = nextRequest<NavigateTo>().also { rider.follow(it) }.route
        // The argument the wallet put in the route is passed as it stands.
        val screen = screen(argument = methods.substringAfter('/')).apply { viewModelScope.launch { paymentMethodsResponse.collect {} } }
        screen.onAddPaymentMethodClick(rider.await { screen.paymentMethodsResponse.value }!!.addPaymentMethods.first())
        screen.onStripePaymentMethod(PaymentMethod("pm_new", "Card", "card"))
        // Reads until the card-added navigation specifically, dropping any other requests issued
        // before it.
        val added = rider.await { (rider.navigation.resultChannel.tryReceive().getOrNull() as? NavigateTo)?.takeIf { it.route.startsWith("paymentCardAddedRoute/") } }!!
        rider.follow(added)

        PaymentCardAddedViewModel(rider.navigation, SavedStateHandle(mapOf("argumentPlaceholder" to added.route.substringAfter('/'))), rider.localization()).onDismiss()
        rider.follow(nextRequest<PopBackStackUpTo>())

        // The close pops past the payment methods, leaving the wallet as the current destination.
        assertEquals("walletRoute/{argumentPlaceholder}", rider.navigation.navController?.currentDestination?.route)
        // Back on the wallet, the promo code request asked for at the start is issued.
        assertTrue(nextRequest<NavigateTo>().route.startsWith("addPromoCodeRoute/"))
    }

    @Test
    fun aFailedStripeStepOpensThePaymentErrorDialogWhoseOkClosesIt() {
        rider.openRoutes("paymentMethodRoute/{argumentPlaceholder}")
        val screen = screen()

        // handleStripePaymentResult suspends, so it is run to completion before the navigation is
        // read.
        runBlocking { screen.handleStripePaymentResult(PaymentResult.Failed(IllegalStateException("card declined"))) }

        assertEquals("paymentErrorRoute", nextRequest<NavigateTo>().route)
        val dialog = ScopedViewModel(rider.localization(), rider.navigation)
        // The RouteActionFunction is invoked to call the dialog's onPositiveButtonClick.
        RouteActionFunction(0, dialog, ScopedViewModel::class.java, "onPositiveButtonClick", "onPositiveButtonClick()V", 0, 9).invoke()
        val close = nextRequest<PopBackStackUpTo>()
        // The pop is inclusive, so the error dialog's own route is removed too.
        assertEquals("paymentErrorRoute" to true, close.route to close.inclusive)
    }
}
