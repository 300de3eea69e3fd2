package app.subscription

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.auth.AuthRepository
import app.fetch.CachedFetcher
import app.location.LocationObserver
import app.payment.ui.DefaultValueProvider
import app.preferences.AppPreferencesRepository
import app.startup3.LocalizationRepository
import app.subscription2.FetchSubscriptionsAction
import app.subscription2.ObserveChangesAction
import app.subscription2.SubscriptionRepository
import app.ui.components.SavedStateDelegates
import app.ui.lazy.CoroutineUtils
import app.ui.payment.FlowConverter
import kotlinx.coroutines.flow.StateFlow
import app.ui.state.FlowMapper
import app.ui.state.SharingPolicy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.ui.state.stateIn
import app.ui.util.ScopedViewModel
import dispatch.DispatcherType
import link.confirm.MultiTypeHolder
import reporting.CrashReporter
import tormevan.app.ui.screens.subscriptions.SubscriptionArgs
import tormevan.rider.data.subscription.SubscriptionsResponse
import com.squareup.moshi.Moshi
import java.net.URLDecoder

/**
 * Argument decoding runs while the properties initialise, so a missing or malformed argument fails
 * construction of the ViewModel.
 */
class SubscriptionViewModel(
    savedStateHandle: SavedStateHandle,
    val authRepository: AuthRepository,
    val sessionFlow: SubscriptionRepository,
    val lazyHost: CoroutineUtils,
    val locationObserver: LocationObserver,
    val preferencesRepository: AppPreferencesRepository,
    val localizationRepository: LocalizationRepository,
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
    var openPaymentMethodAmount: Long by SavedStateDelegates.savedLong(savedStateHandle, DefaultValueProvider(7))

    val processing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val processingState: StateFlow<Boolean> = processing.asStateFlow()

    val uiState: MultiTypeHolder<SubscriptionViewState> = MultiTypeHolder(viewModelScope, SubscriptionViewState(true, false, null, false, false, false))

    val pager: CachedFetcher = CachedFetcher(
        request = FetchSubscriptionsAction(LocationLoader(this, null), sessionFlow, null),
        parser = DispatcherType,
        afterStore = ObserveChangesAction(sessionFlow, null)
    )

    /**
     * Collected in viewModelScope, so the fetch and mapping live no longer than this ViewModel.
     */
    val plansState: StateFlow<SubscriptionsResponse?> = stateIn(
        FlowMapper(FlowConverter.toBoundingBox(pager.flow), SubscriptionsResponseLambda(this, null), 4),
        viewModelScope,
        SharingPolicy.whileSubscribed(2, 5000L),
        null
    )

    /**
     * Runs after every property initialiser above, so if argument decoding throws, the crash tag
     * and the analytics event are never recorded.
     */
    init {
        CrashReporter.getInstance().addTrigger("screen", "subscriptions")
        analytics.logEvent("SUBSCRIPTIONS_OPENED")
    }

    override val config: MultiTypeHolder<*> get() {
        return this.uiState
    }

    /**
     * Each step runs in viewModelScope and stops when that scope is cancelled.
     */
    fun startPurchase(subscriptionId: Int) {
        lazyHost.runSafely(
            viewModelScope,
            ShowLoadingLambda(this, null),
            SubscriptionsFlowLoader(this, subscriptionId, null),
            PurchaseResultHandler(this, null),
            HideLoadingOnErrorLambda(this, null)
        )
    }
}
