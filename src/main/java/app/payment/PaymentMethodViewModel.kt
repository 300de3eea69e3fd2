package app.payment

import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.core2.Logger
import app.core2.PaymentMethodsHolder
import app.dispatch.ConfigSource
import app.fetch.CachedFetcher
import app.functions.CoroutineUtils
import app.navigation.NavigationController
import app.navigation.paymentCardAddedDestination
import payment2.PaymentRepository
import app.payments.ScreenDependencies
import app.startup3.LocalizationRepository
import app.ui.components.SavedStateDelegates
import app.ui.state.asFlow
import app.args.ArgsDecoder
import app.args.JsonConfig
import app.conversation.ui.ConversationFlowKey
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
import tormevan.app.ui.screens.paymentcardadded.PaymentCardAddedArgs
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs
import tormevan.core.data.DialogIcon
import tormevan.core.ui.screens.apierror.DialogArgs

/**
 * Screen state for choosing or adding a payment method. Whether an existing card filter was passed
 * decides if completion navigates onward or shows a success dialog.
 */
class PaymentMethodViewModel(
    savedStateHandle: SavedStateHandle,
    private val paymentRepository: PaymentRepository,
    private val router: LocalizationRepository,
    private val stateHolder: CoroutineUtils,
    private val navigator: NavigationController,
    private val eventTracker: PaymentMethodsHolder,
    private val config: ConfigSource,
    private val featureFlags: ConfigSource,
    private val logger: Logger,
    private val dispatcherProvider: DispatcherProvider,
    private val resultHandler: ScreenDependencies,
    analytics: Analytics,
) : ViewModel() {

    lateinit var job: Job

    // constructor args decode
    private val args: PaymentMethodArgs =
        ArgsDecoder(JsonConfig(0))
            .adapter(PaymentMethodArgs::class.java)
            .decode(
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
    private val hasExistingCard: Boolean = args.filterType != null
    /**
     * Buffered so completeFlow can send a dialog while no collector is active; each dialog goes to
     * one collector only.
     */
    private val dialogChannel = Channel<DialogArgs>(Channel.BUFFERED)
    val resultFlow: Flow<DialogArgs> = dialogChannel.receiveAsFlow()


    // ------- UI state flows -------
    private val _uiState = MutableStateFlow<SelectedPaymentMethod?>(null)
    val uiState: StateFlow<SelectedPaymentMethod?> = _uiState.asStateFlow()
    private val _methodsState = MutableStateFlow<List<PaymentMethodResponse>>(emptyList())
    val methodsState: StateFlow<List<PaymentMethodResponse>> = _methodsState.asStateFlow()


    // cached payment methods fetch
    private val paymentSource = CachedFetcher(
        fetchSuspend = {
            paymentRepository.listPaymentMethods(
                args.userId,
                args.filterType,
                args.forceRefresh,
            )
        },
        dispatcher = Dispatchers.IO,
        translateSyncStateHandler = { paymentRepository.syncStripeState() },
    )

    init {
        // A finished load clears any selection, so a refreshed list never keeps a stale selected
        // method.
        paymentSource.onLoaded = { _uiState.value = null }
    }

    /**
     * Mirrors each loaded list into methodsState as well, so methodsState only updates while this
     * flow has a subscriber.
     */
    val paymentMethods = paymentSource
        .state
        .asFlow()
        .filterNotNull()
        .onEach { _methodsState.value = it.data }
        .map { it.data }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)


    // add payment method action
    private var _addPaymentMethodAction by SavedStateDelegates.saveable<String>(savedStateHandle, ConversationFlowKey(10))

    /**
     * Reads the saved action through snapshot state, so writes made inside a mutable snapshot
     * reach collectors; starts as empty.
     */
    val addPaymentMethodAction: StateFlow<String> =
        snapshotFlow { _addPaymentMethodAction }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")

    // selected method + amount
    val selectedAddPaymentMethod by SavedStateDelegates.saveable<String?>(savedStateHandle, ConversationFlowKey(11))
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
                title = "payment.success",
                image = DialogIcon.EmojiDialogIcon(emoji = "\ud83d\ude0e"),
                subtitle = paymentMethodId,
                resultKey = "paymentMethodSuccessResultCode",
                popUpToRoute = "paymentMethodRoute/{argumentPlaceholder}",
            )
            // Suspends only if the channel buffer is full.
            dialogChannel.send(dialog)
            resetSelectedPaymentMethod()
        }
    }
}
