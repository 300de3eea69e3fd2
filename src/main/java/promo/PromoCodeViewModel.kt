package promo

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import app.analytics.Analytics
import app.auth.AuthRepository
import app.auth.FourthSessionStepLambda
import app.auth.PromoInfoLambda
import app.coroutines.CoroutineUtils
import app.fetch.CachedFetcher
import app.navigation.NavigateTo
import app.navigation.PopBackStackUpTo
import app.navigation.collectResult
import app.scancode.ScanCodeResult
import app.ui.components.buildScanCodeRoute
import app.ui.util.ScopedViewModel
import com.squareup.moshi.Moshi
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.stateIn
import link.confirm.MultiTypeHolder
import navigation.NavigationResultType
import redeemed.PromoCodeRedeemedDialogData
import tormevan.app.ui.screens.addpromocode.AddPromoArgs
import tormevan.app.ui.screens.codescan.ScanCodeArgs
import tormevan.rider.data.user.PromoCodeResponse
import tormevan.rider.data.user.PromoInfoResponse

/**
 * The add-promo-code screen: the rider's promo info for the payment flow named in the arguments,
 * the code being typed or scanned, and its redemption. A redeemed code opens the confirmation
 * dialog and reloads the rider, whose balance and discounts it changed.
 */
@OptIn(SavedStateHandleSaveableApi::class)
class PromoCodeViewModel(
    savedStateHandle: SavedStateHandle,
    val analytics: Analytics,
    val requestLauncher: CoroutineUtils,
    val promoRepository: AuthRepository,
) : ScopedViewModel() {

    /**
     * The arguments arrive URL-encoded under the navigation placeholder key; without them the
     * view model cannot be built.
     */
    val args: AddPromoArgs = Moshi.Builder().build().adapter(AddPromoArgs::class.java).fromJson(
        URLDecoder.decode(
            savedStateHandle.get<String>("argumentPlaceholder") ?: throw Throwable("argumentPlaceholder not set"),
            "utf-8",
        )
    ) as AddPromoArgs

    /**
     * The code as typed or scanned; kept in the saved state, so it survives process death.
     */
    var promoCode: String by savedStateHandle.saveable { mutableStateOf("") }

    /**
     * The code on the screen as a flow, which the promo screen collects for its field. While it
     * is collected (the screen shown), the scanner's result on this screen's entry is read, as the
     * home reads its own while it is started: the scanned code (or the one typed in the scanner's
     * code input) is set as [promoCode] and redeemed with its kind, also when it comes back to a
     * screen made again after the process ended.
     */
    val promoCodeFlow: StateFlow<String> = channelFlow {
        collectResult<ScanCodeResult>(navigationController.getBackStackEntry("addPromoCodeRoute/{argumentPlaceholder}"), NavigationResultType.ScanCodeNavigationResult, this) {
            promoCode = it.code
            onSubmitButtonClick(it.code, it.type)
            true
        }
        snapshotFlow { promoCode }.collect { send(it) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), promoCode)

    /** The rider's promo info for this flow; a rejected session logs out. */
    val promoInfoFetcher: CachedFetcher<PromoInfoResponse> = CachedFetcher(
        PromoInfoLambda(promoRepository, args.controlFlow),
        Dispatchers.IO,
        null,
        FourthSessionStepLambda(promoRepository),
    )

    init {
        // A failed load goes to the request launcher's error handler, the event router's dialogs.
        promoInfoFetcher.onError = requestLauncher.errorHandler::handleError
    }

    /** Null until the promo info has loaded. */
    val promoState: StateFlow<PromoInfoResponse?> = promoInfoFetcher.flow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /** Starts with the submit button idle and the redeemed dialog hidden. */
    val uiState: MultiTypeHolder<Any?> = MultiTypeHolder(viewModelScope, AddPromoCodeViewState(false, PromoCodeRedeemedDialogData()))

    override val config: MultiTypeHolder<*> get() = uiState

    /** The code typed on the screen. */
    fun onPromoCodeValueChange(value: String) {
        promoCode = value
    }

    /**
     * Redeems [code], or the code on the screen when it is null. The button shows its progress
     * until the server answers; a refusal (its message in the API error dialog) or any other
     * failure goes to the app's error handling.
     */
    fun onSubmitButtonClick(code: String? = null, source: String? = null) {
        requestLauncher.launchRequest(
            scope = viewModelScope,
            onStart = {
                uiState.update { (it as AddPromoCodeViewState).copy(isSubmitButtonLoading = true) }
            },
            block = { RedeemPromoSuspend(this, code, source)() },
            onSuccess = { response ->
                val message = (response as PromoCodeResponse).message
                uiState.update {
                    (it as AddPromoCodeViewState).copy(
                        isSubmitButtonLoading = false,
                        promoCodeRedeemedDialogData = PromoCodeRedeemedDialogData(true, message),
                    )
                }
                promoInfoFetcher.invalidate()
                LoadPromoSuspend(this)()
            },
            onError = { e ->
                uiState.update { (it as AddPromoCodeViewState).copy(isSubmitButtonLoading = false) }
                requestLauncher.errorHandler.handleError(e)
            },
        )
    }

    /** Leaves the promo screen. */
    fun onBackButtonClick() {
        navigationController.navigate(PopBackStackUpTo("addPromoCodeRoute/{argumentPlaceholder}", true))
    }

    /**
     * Opens the code scanner (any code kind, no home scan button); the scanned code comes back as
     * the scanner's navigation result on this screen's entry, which [promoCodeFlow] reads.
     */
    fun onScanButtonClick() {
        navigationController.navigate(NavigateTo(buildScanCodeRoute(ScanCodeArgs(true, false)), null, null))
    }

    /** Closing the redeemed dialog hides it and leaves the promo screen. */
    fun onPromoCodeRedeemedDialogDismiss() {
        ScopedViewModel.launchInScope(this) {
            (it as AddPromoCodeViewState).copy(promoCodeRedeemedDialogData = PromoCodeRedeemedDialogData())
        }
        onBackButtonClick()
    }
}
