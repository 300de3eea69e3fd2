package app.subscription

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.auth.AuthRepository
import app.fetch.CachedFetcher
import app.location.LocationObserver
import androidx.compose.runtime.mutableLongStateOf
import app.preferences.AppPreferencesRepository
import app.startup3.LocalizationRepository
import app.subscription2.FetchSubscriptionsAction
import app.subscription2.ObserveChangesAction
import app.subscription2.SubscriptionRepository
import androidx.lifecycle.viewmodel.compose.saveable
import app.coroutines.CoroutineUtils
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import app.ui.util.ScopedViewModel
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import link.confirm.MultiTypeHolder
import com.onesignal.OneSignal
import tormevan.app.ui.screens.subscriptions.SubscriptionArgs
import tormevan.rider.data.subscription.PurchaseResponse
import tormevan.rider.data.subscription.SubscriptionsResponse
import com.squareup.moshi.Moshi
import java.net.URLDecoder
import java.net.URLEncoder
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.apierror.ApiErrorResult
import app.navigation.collectResult
import navigation.NavigationResultType
import androidx.navigation.navOptions
import app.core.navigateToRoute
import app.core.singleTopNavOptions
import app.navigation.NavigateTo
import app.navigation.PopBackStackUpTo
import app.subscriptions.SubscriptionsFaqRoutes
import tormevan.app.ui.screens.subscriptioncancel.CancelSubscriptionArgs
import tormevan.core.data.DialogIcon
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.data.subscription.Subscription

/**
 * Argument decoding runs while the properties initialise, so a missing or malformed argument fails
 * construction of the ViewModel.
 */
@OptIn(SavedStateHandleSaveableApi::class)
class SubscriptionViewModel(
    savedStateHandle: SavedStateHandle,
    val localizationRepository: LocalizationRepository,
    val sessionFlow: SubscriptionRepository,
    val lazyHost: CoroutineUtils,
    val preferencesRepository: AppPreferencesRepository,
    val authRepository: AuthRepository,
    val locationObserver: LocationObserver,
    analytics: Analytics
) : ScopedViewModel() {

    // The screen arguments arrive URL-encoded under the navigation placeholder key.
    val plan: MutableStateFlow<Int?> = MutableStateFlow(run {
        val argsDecoder = Moshi.Builder().build()
        // A missing key throws rather than falling back, so this screen cannot open without
        // navigation arguments.
        val argumentPlaceholder: String = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        (argsDecoder
            .adapter(SubscriptionArgs::class.java)
            .fromJson(URLDecoder.decode(argumentPlaceholder, "utf-8")) as SubscriptionArgs).subAccountId
    })
    val planState: StateFlow<Int?> = plan.asStateFlow()

    val purchaseConfirmationResultCodeKey: String = "purchaseConfirmationResultCode"
    val openWalletResultCodeKey: String = "openWalletResultCode"

    val openPaymentMethodResultCodeKey: String = "openPaymentMethodResultCode"
    /**
     * Backed by the saved-state handle, so the value survives process recreation; a read before
     * any write yields the provider's default.
     */
    var openPaymentMethodAmount: Long by savedStateHandle.saveable { mutableLongStateOf(-1L) }

    val processing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val processingState: StateFlow<Boolean> = processing.asStateFlow()

    val uiState: MultiTypeHolder<SubscriptionViewState> = MultiTypeHolder(viewModelScope, SubscriptionViewState(true, false, null, false, false, false))

    val pager: CachedFetcher<SubscriptionsResponse> = CachedFetcher(
        request = { FetchSubscriptionsAction(LocationLoader(this), sessionFlow)() },
        dispatcher = Dispatchers.IO,
        onUnauthorized = { ObserveChangesAction(sessionFlow)() }
    )

    init {
        // A failed load opens the subscriptions' event router's error dialog.
        pager.onError = sessionFlow.store::handleNetworkError
    }

    /**
     * Collected in viewModelScope, so the fetch and mapping live no longer than this ViewModel.
     */
    val plansState: StateFlow<SubscriptionsResponse?> = (
        pager.flow.onEach(SubscriptionsResponseLambda(this, null) as suspend (SubscriptionsResponse) -> Unit)).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        null
    )

    /**
     * Runs after every property initialiser above, so if argument decoding throws, the crash tag
     * and the analytics event are never recorded.
     */
    init {
        OneSignal.InAppMessages.addTrigger("screen", "subscriptions")
        analytics.logEvent("SUBSCRIPTIONS_OPENED")
    }

    override val config: MultiTypeHolder<*> get() {
        return this.uiState
    }

    /** The screen's state as [uiState] keeps it. */
    @Suppress("UNCHECKED_CAST")
    val viewState: StateFlow<SubscriptionViewState>
        get() = uiState.context as StateFlow<SubscriptionViewState>

    /**
     * Each step runs in viewModelScope and stops when that scope is cancelled.
     */
    fun startPurchase(subscriptionId: Int) {
        lazyHost.launchRequest(
            viewModelScope,
            ShowLoadingLambda(this, null) as suspend () -> Unit,
            { SubscriptionsFlowLoader(this, subscriptionId).load() },
            { PurchaseResultHandler(this).handle(it as PurchaseResponse) },
            HideLoadingOnErrorLambda(this, null) as suspend (Throwable) -> Unit
        )
    }

    /** Back: the subscriptions page closes. */
    fun onBackButtonClick() {
        navigationController.navigate(PopBackStackUpTo("subscriptionsRoute/{argumentPlaceholder}", true))
    }

    /** The FAQ button opens the subscriptions FAQ. */
    fun onFaqClick() {
        navigationController.navigate(SubscriptionsFaqRoutes.route)
    }

    /** A tapped plan becomes the selected one. */
    fun onSubscriptionItemClick(subscription: Subscription) {
        ScopedViewModel.launchInScope(this) { value ->
            (value as SubscriptionViewState).copy(selectedSubscription = subscription)
        }
    }

    /**
     * A picked area reloads the plans for it and becomes the default area that the screen asks for
     * when it opens again without one (PageLoader saves it, LocationLoader reads it); picking the
     * area already chosen does nothing, so the list is not loaded again.
     */
    fun onAreaClick(areaId: Int) {
        if (areaId == plan.value) return
        plan.value = areaId
        viewModelScope.launch { PageLoader(this@SubscriptionViewModel, areaId).load() }
        ScopedViewModel.launchInScope(this) { value ->
            (value as SubscriptionViewState).copy(isSubscriptionsForAreaLoading = true)
        }
        // The previous answer is dropped, not marked stale: shown again, its area would take the
        // pick back (SubscriptionsResponseLambda) before the picked area's plans are asked for.
        pager.state.value = null
        pager.invalidate()
    }

    fun onValidInClick() {
        ScopedViewModel.launchInScope(this) { value ->
            (value as SubscriptionViewState).copy(showValidInDialog = true)
        }
    }

    fun onValidInDialogDismissRequest() {
        ScopedViewModel.launchInScope(this) { value ->
            (value as SubscriptionViewState).copy(showValidInDialog = false)
        }
    }

    fun onValidForClick() {
        ScopedViewModel.launchInScope(this) { value ->
            (value as SubscriptionViewState).copy(showValidForDialog = true)
        }
    }

    fun onValidForDismissRequest() {
        ScopedViewModel.launchInScope(this) { value ->
            (value as SubscriptionViewState).copy(showValidForDialog = false)
        }
    }

    fun onSubscriptionPurchaseSuccessDialogDismissRequest() {
        ScopedViewModel.launchInScope(this) { value ->
            (value as SubscriptionViewState).copy(showPurchaseSuccessDialog = false)
        }
    }

    /**
     * Buy: with no plans loaded nothing happens. A plan whose amount reaches the response's
     * skip-confirmation amount is bought at once; otherwise a confirmation dialog opens, and its
     * answer comes back under [purchaseConfirmationResultCodeKey].
     */
    fun onPurchaseButtonClick() {
        val response = plansState.value ?: return
        val subscription = viewState.value.selectedSubscription
        val amountLimit = response.skipConfirmDialogFromAmount
        if (amountLimit != null && subscription!!.amount >= amountLimit) {
            startPurchase(subscription.id)
            return
        }
        val dialogArgs = DialogArgs(
            messageKey = "subscription.confirmation.message",
            icon = DialogIcon.ResDialogIcon(2131232079),
            titleKey = "subscription.confirmation.title",
            buttonTextKey = "confirmation.button",
            errorCode = purchaseConfirmationResultCodeKey,
            secondaryButtonKey = "close.button"
        )
        navigationController.navigate(
            navigateToRoute("apiErrorRoute/{argumentPlaceholder}", dialogArgs, singleTopNavOptions())
        )
    }

    /** Opens the cancel dialog for the subscription with [subscriptionId]. */
    fun onCancelSubscriptionClick(subscriptionId: Int) {
        val args = CancelSubscriptionArgs(subscriptionId)
        val route = "cancelSubscriptionRoute/{argumentPlaceholder}".replace(
            "{argumentPlaceholder}",
            URLEncoder.encode(
                Moshi.Builder().build().adapter(CancelSubscriptionArgs::class.java).toJson(args)
                    .replace("%", "%25", false)
                    .replace("+", "%2B", false),
                "utf-8",
            ),
            false,
        )
        navigationController.navigate(NavigateTo(route, navOptions { launchSingleTop = true }, null))
    }

    /**
     * While the screen is resumed, the answers that come back to the subscriptions entry are
     * handled: a cancelled subscription reloads the plans, and an API error dialog's answer goes
     * to [ActionEventHandler].
     */
    suspend fun onResume() {
        coroutineScope {
            collectResult<Any?>(
                navigationController.getBackStackEntry("subscriptionsRoute/{argumentPlaceholder}"),
                NavigationResultType.SubscriptionCanceledResult,
                this,
            ) {
                pager.invalidate()
                true
            }
            collectResult<ApiErrorResult>(
                navigationController.getBackStackEntry("subscriptionsRoute/{argumentPlaceholder}"),
                NavigationResultType.ApiErrorNavigationResult,
                this,
                ActionEventHandler(this@SubscriptionViewModel),
            )
        }
    }
}
