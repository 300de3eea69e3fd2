package app.payment

import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import core.PaymentSessionHandler as Logger
import app.core2.PaymentMethodsHolder
import app.dispatch.ConfigSource
import app.fetch.CachedFetcher
import app.coroutines.CoroutineUtils
import app.navigation.NavigationController
import app.navigation.collectResult
import navigation.NavigationResultType
import app.core.createPaymentCardAddedRoute as paymentCardAddedDestination
import payment2.PaymentRepository
import app.payments.ScreenDependencies
import app.startup3.LocalizationRepository
import app.ui.components.SavedStateDelegates
import kotlinx.coroutines.flow.distinctUntilChanged
import com.squareup.moshi.Moshi
import tormevan.rider.data.payment.PaymentMethod as PaymentMethodResponse
import app.conversation.ui.ConversationFlowKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import units.DispatcherProvider
import java.net.URLDecoder
import kotlin.reflect.KProperty
import tormevan.rider.data.payment.PaymentMethodsResponse
import tormevan.app.ui.screens.paymentcardadded.PaymentCardAddedArgs
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs
import tormevan.core.data.DialogIcon
import tormevan.core.ui.screens.apierror.DialogArgs
import app.core.routeWithArgs
import app.navigation.NavigateTo
import app.navigation.PopBackStackUpTo
import com.stripe.android.payments.paymentlauncher.PaymentResult
import tormevan.app.ui.screens.corporateaccounts.CorporateAccountsArgs
import tormevan.app.ui.screens.paymentaddcard.AddPaymentCardArgs
import tormevan.rider.data.payment.AddPaymentMethod
import tormevan.rider.data.vehicle.SelectedPaymentMethod as ChosenPaymentMethod

/**
 * Screen state for choosing or adding a payment method. Whether an existing card filter was passed
 * decides if completion navigates onward or shows a success dialog.
 */
class PaymentMethodViewModel(
    savedStateHandle: SavedStateHandle,
    private val paymentRepository: PaymentRepository,
    private val router: LocalizationRepository,
    @JvmField val stateHolder: CoroutineUtils,
    @JvmField val navigator: NavigationController,
    val eventTracker: PaymentMethodsHolder,
    private val config: ConfigSource,
    private val featureFlags: ConfigSource,
    private val logger: Logger,
    val dispatcherProvider: DispatcherProvider,
    val resultHandler: ScreenDependencies,
    analytics: Analytics,
) : ViewModel() {

    lateinit var job: Job

    // constructor args decode
    val args: PaymentMethodArgs =
        Moshi.Builder().build()
            .adapter(PaymentMethodArgs::class.java)
            .fromJson(
                URLDecoder.decode(
                    savedStateHandle.get<String>("argumentPlaceholder")
                        ?: throw Throwable("argumentPlaceholder not set"),
                    "utf-8",
                ),
            ) as PaymentMethodArgs


    /**
     * A non-null filterType in the args switches completeFlow to the dialog branch instead of
     * invalidating and navigating.
     */
    val hasExistingCard: Boolean = args.filterType != null
    /**
     * Buffered so completeFlow can send a dialog while no collector is active; each dialog goes to
     * one collector only.
     */
    private val dialogChannel = Channel<DialogArgs>(Channel.BUFFERED)
    val resultFlow: Flow<DialogArgs> = dialogChannel.receiveAsFlow()


    // ------- UI state flows -------
    @JvmField internal val _uiState = MutableStateFlow<SelectedPaymentMethod?>(null)
    val uiState: StateFlow<SelectedPaymentMethod?> = _uiState.asStateFlow()
    private val _methodsState = MutableStateFlow<List<PaymentMethodResponse>>(emptyList())
    val methodsState: StateFlow<List<PaymentMethodResponse>> = _methodsState.asStateFlow()


    // cached payment methods fetch
    val paymentSource = CachedFetcher(
        request = {
            paymentRepository.listPaymentMethods(
                args.userId,
                args.filterType,
                args.forceRefresh,
            )
        },
        dispatcher = Dispatchers.IO,
        onUnauthorized = { paymentRepository.syncStripeState() },
    )

    init {
        // A finished load clears any selection, so a refreshed list never keeps a stale selected
        // method.
        paymentSource.onFinish = { _uiState.value = null }
        // A failed load opens the payments' event router's error dialog.
        paymentSource.onError = paymentRepository.store::handleNetworkError
    }

    /**
     * Mirrors each loaded list into methodsState as well, so methodsState only updates while this
     * flow has a subscriber.
     */
    val paymentMethods = paymentSource
        .flow
        .distinctUntilChanged()
        .filterNotNull()
        .onEach { _methodsState.value = it.paymentMethods }
        .map { it.paymentMethods }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)


    // add payment method action
    private var _addPaymentMethodAction by SavedStateDelegates.saveable<String>(savedStateHandle, ConversationFlowKey(10))

    /**
     * Reads the saved action through snapshot state, so writes made inside a mutable snapshot
     * reach collectors; starts as empty.
     */
    @get:JvmName("getAddPaymentMethodActionFlow")
    val addPaymentMethodAction: StateFlow<String> =
        snapshotFlow { _addPaymentMethodAction }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")

    // selected method + amount
    var selectedAddPaymentMethod by SavedStateDelegates.saveable<String?>(savedStateHandle, ConversationFlowKey(11))
    var amount by SavedStateDelegates.saveable<Long>(savedStateHandle, ConversationFlowKey(12))

    init {
        analytics.logEvent("PAYMENT_METHODS_OPENED")
    }

    /** Launches the selection of the given payment method in the view model scope. */
    private fun prepareSelectedPaymentMethod(id: String) {
        // The same scope is passed on so the selection can launch further work that outlives this
        // coroutine only as long as the view model does.
        val scope = viewModelScope
        scope.launch {
            selectPaymentMethod(scope, id)
        }
    }

    /**
     * Makes the given saved method the default one: it shows as selected and loading while the
     * server is asked, stays selected once the server answers (the answer goes on to the home
     * route as its selected payment method) and falls back to the previous selection on an error,
     * which is shown as the requests' other errors are.
     */
    private fun selectPaymentMethod(scope: CoroutineScope, id: String) {
        val previous = _uiState.value
        stateHolder.launchRequest(
            scope = scope,
            onStart = SetSelectedFlagSuspend(this, SelectedPaymentMethod(id, true), null) as suspend () -> Unit,
            block = {
                val loaded = paymentSource.cacheFlow.value?.data as PaymentMethodsResponse?
                paymentRepository.setDefaultPaymentMethod(id, loaded?.customerId.orEmpty())
            },
            onSuccess = { response ->
                _uiState.value = SelectedPaymentMethod(id, false)
                navigator.setResult("SelectedPaymentMethodResult", "homeRoute", response.selectedPaymentMethod)
                selectedPaymentMethodChannel.send(response.selectedPaymentMethod)
            },
            onError = OnErrorSetStateSuspend(this, previous, null) as suspend (Throwable) -> Unit,
        )
    }

    /**
     * Clears the pending add action; with an existing card it keeps the selected id but marks it
     * false, and leaves a null selection null.
     */
    fun resetSelectedPaymentMethod() {
        // Written inside a mutable snapshot so the change is applied at once and snapshotFlow
        // observes it.
        Snapshot.withMutableSnapshot {
            _addPaymentMethodAction = ""
        }
        if (hasExistingCard) {
            _uiState.value =
                _uiState.value?.let { SelectedPaymentMethod(it.id, false) }
        }
    }

    /**
     * Without an existing card, drops cached methods and navigates to the card-added screen only
     * for the four add actions, plain or in progress. Otherwise it sends a success dialog carrying
     * the method id. Both paths then reset the selection.
     */
    suspend fun completeFlow(paymentMethodId: String?) {
        if (!hasExistingCard) {
            paymentSource.invalidate()

            val action = _addPaymentMethodAction
            if (action == "ADD_CARD" || action == "ADD_CARD".withInProgressSuffix() ||
                action == "GOOGLE_PAY" || action == "GOOGLE_PAY".withInProgressSuffix() ||
                action == "ADD_BANCONTACT" || action == "ADD_BANCONTACT".withInProgressSuffix() ||
                action == "ADD_IDEAL" || action == "ADD_IDEAL".withInProgressSuffix()
            ) {
                val dest = paymentCardAddedDestination(
                    PaymentCardAddedArgs(
                        if (args.returnToPaymentMethods) {
                            "paymentMethodRoute/{argumentPlaceholder}"
                        } else {
                            // Null means the card-added screen gets no route to return to.
                            null
                        },
                    ),
                )
                navigator.navigate(dest)
            }

            resetSelectedPaymentMethod()
            return
        } else {
            val dialog = DialogArgs(
                titleKey = "payment.success",
                icon = DialogIcon.EmojiDialogIcon(emoji = "\ud83d\ude0e"),
                message = paymentMethodId,
                errorCode = "paymentMethodSuccessResultCode",
                route = "paymentMethodRoute/{argumentPlaceholder}",
            )
            // Suspends only if the channel buffer is full.
            dialogChannel.send(dialog)
            resetSelectedPaymentMethod()
        }
    }

    /** The payment methods screen's list as loaded (null until the first load). */
    val paymentMethodsResponse: StateFlow<PaymentMethodsResponse?> = paymentSource
        .flow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /** The selection under way, as the payment methods list reads it. */
    val contentState: StateFlow<PaymentMethodsContentState?> = uiState
        .map { PaymentMethodsContentState(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /** The texts of the screen. */
    val translationRepository: LocalizationRepository get() = router

    @JvmField internal val _deletedPaymentMethodIds = MutableStateFlow<List<String>>(emptyList())

    /** The ids of the methods swiped away, hidden while the server deletes them. */
    val deletedPaymentMethodIds: StateFlow<List<String>> = _deletedPaymentMethodIds.asStateFlow()

    /** The add action under way (the add rows read it, "-in-progress" marked while it runs). */
    val inProgressType: StateFlow<String> get() = addPaymentMethodAction

    /** The card payment steps that the screen's Stripe launcher carries out. */
    val paymentMethodsHolder: PaymentMethodsHolder get() = eventTracker

    /** Google Pay is offered only once the device answers that it is ready; nothing asks it here. */
    val isGooglePayReady: Boolean = false

    private val selectedPaymentMethodChannel = Channel<ChosenPaymentMethod?>(Channel.BUFFERED)

    /** The method that the server made the default, once per selection. */
    val selectedPaymentMethodEvents: Flow<ChosenPaymentMethod?> = selectedPaymentMethodChannel.receiveAsFlow()

    /** Closes the payment methods screen. */
    fun onBackButtonPressed() {
        navigator.navigate(PopBackStackUpTo("paymentMethodRoute/{argumentPlaceholder}", true))
    }

    /**
     * Makes the tapped saved method the default one; opened from a corporate account's form, the
     * screen hands the tapped method back to the form (its PaymentMethodSelectedResult) and closes.
     */
    fun onPaymentMethodClick(method: PaymentMethodResponse) {
        if (navigator.navController?.previousBackStackEntry?.destination?.route == "renlaLorRoute/{argumentPlaceholder}") {
            navigator.setResult("PaymentMethodSelectedResult", null, PaymentMethodSelectedResult(method.id, method.name))
            navigator.navigate(PopBackStackUpTo("paymentMethodRoute/{argumentPlaceholder}", true))
            return
        }
        prepareSelectedPaymentMethod(method.id)
    }

    /**
     * Hides the swiped method at once and asks the server to delete it; on an error it shows
     * again and the error is shown. The list is loaded again either way.
     */
    fun onSwipeToDelete(id: String) {
        val previous = _deletedPaymentMethodIds.value
        stateHolder.launchRequest(
            scope = viewModelScope,
            onStart = { _deletedPaymentMethodIds.value = previous + id },
            block = {
                val loaded = paymentSource.cacheFlow.value?.data as PaymentMethodsResponse?
                paymentRepository.deletePaymentMethod(id, loaded?.customerId.orEmpty())
            },
            onError = RemoveMethodOnErrorSuspend(this, id, null) as suspend (Throwable) -> Unit,
            onFinally = { paymentSource.invalidate() },
        )
    }

    /**
     * Remembers the add action and the clicked method (as JSON, which the add flow's steps read).
     * A method that costs an amount to add opens the save-card cost dialog, whose accepted cost
     * comes back to this route as its SaveCardCostNavigationResult; a free one opens the add-card
     * screen for the method's kind. A method of a provider other than Stripe is paid on that
     * provider's page: the payments server is asked for a payment of its amount
     * (CreatePaymentAction), whose page PaymentRequestHandler opens (webPaymentRoute); a failed
     * request is shown as the requests' other errors are.
     */
    fun onAddPaymentMethodClick(method: AddPaymentMethod) {
        Snapshot.withMutableSnapshot {
            _addPaymentMethodAction = method.type
            selectedAddPaymentMethod = Moshi.Builder().build().adapter(AddPaymentMethod::class.java).toJson(method)
        }
        val provider = method.provider
        if (provider != null && provider != "STRIPE") {
            stateHolder.launchRequest(viewModelScope, block = CreatePaymentAction(this, provider, method.amount, method.id)::invoke, onSuccess = PaymentRequestHandler(this, provider)::invoke)
            return
        }
        if (method.amount > 0) {
            viewModelScope.launch { SaveCardCostNavigator(this@PaymentMethodViewModel, method.id, null).invoke(this, null) }
            return
        }
        navigator.navigate(
            NavigateTo(
                routeWithArgs(
                    "addPaymentCardRoute/{argumentPlaceholder}",
                    AddPaymentCardArgs("paymentMethodRoute/{argumentPlaceholder}", method.type, "paymentMethodRoute"),
                ),
                null,
                null,
            ),
        )
    }

    /** A method that Stripe created: the list is loaded again and the add flow completes. */
    fun onStripePaymentMethod(method: PaymentMethodResponse) {
        viewModelScope.launch { completeFlow(method.id) }
    }

    /** Stripe's answer to a confirmation: completed finishes the add flow, the others reset it. */
    suspend fun handleStripePaymentResult(result: PaymentResult) {
        when (result) {
            is PaymentResult.Completed -> completeFlow(null)
            is PaymentResult.Failed -> onStripePaymentResultError()
            is PaymentResult.Canceled -> onStripePaymentResultCanceled()
        }
    }

    /** A failed Stripe step: the add action is dropped and the payment error dialog opens. */
    fun onStripePaymentResultError() {
        resetSelectedPaymentMethod()
        navigator.navigate(NavigateTo("paymentErrorRoute", null, null))
    }

    /** A Stripe step that the rider canceled: the add action is dropped. */
    fun onStripePaymentResultCanceled() {
        resetSelectedPaymentMethod()
    }

    /** Opens the company payment method's accounts. */
    fun onCorporateMethodClick(id: String) {
        navigator.navigate(
            NavigateTo(routeWithArgs("corporateAccountsRoute/{argumentPlaceholder}", CorporateAccountsArgs(id)), null, null),
        )
    }

    /** Marks the loaded list stale, so it is fetched again while the screen shows it. */
    fun refreshPaymentMethods() {
        paymentSource.invalidate()
    }

    /** The add action under way, as saved ("" when none). */
    fun getAddPaymentMethodAction(): String = _addPaymentMethodAction

    /** Saves the add action under way. */
    fun setAddPaymentMethodAction(action: String) {
        _addPaymentMethodAction = action
    }

    /** The card add step: a payment intent of the cost, handed to the screen's Stripe launcher. */
    val cardPayments: Logger get() = logger

    /** The Bancontact add step, on the requests' launcher with the error router. */
    val bancontactPayments: ConfigSource get() = config

    /** The iDEAL add step, once the rider has chosen the bank. */
    val p2p: ConfigSource get() = featureFlags

    init {
        // The results that the dialogs and screens opened from this route leave on its back stack
        // entry reach the view model while it lives (NavResultRegistrar registers them).
        job = viewModelScope.launch { NavResultRegistrar(this@PaymentMethodViewModel, null).invoke(this, null) }
    }

    companion object {
        /** The add action of a method kind while it runs. */
        fun inProgressKey(type: String): String = type.withInProgressSuffix()

        /** The view model's saved-state properties, in declaration order. */
        @JvmField
        val properties: Array<KProperty<*>> = arrayOf(
            PaymentMethodViewModel::_addPaymentMethodAction,
            PaymentMethodViewModel::selectedAddPaymentMethod,
            PaymentMethodViewModel::amount,
        )

        /** The add action marked as running, for the callers that pass it as an argument. */
        @JvmName("inProgress")
        fun withInProgressSuffix(action: String): String = InProgressSuffix.withInProgressSuffix(action)

        /**
         * Charges the saved method [id] what adding it costs, on the view model's scope: the
         * add action marked in progress while the server is asked.
         */
        fun launchWithViewModelScope(viewModel: PaymentMethodViewModel, id: String) {
            viewModel.viewModelScope.launch { AddPaymentMethodAction(viewModel, viewModel.viewModelScope, id, null).invoke(this, null) }
        }

        /** The add action marked as running: "-in-progress" appended once. */
        fun String.withInProgressSuffix(): String = InProgressSuffix.withInProgressSuffix(this)
    }
}
