package corporatesettings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineUtils
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import app.startup3.LocalizationRepository
import app.ui.corporate.CorporateDeletedLambda
import app.ui.corporate.DisableFlagOnErrorLambda
import app.ui.corporate.EnableFlagLambda
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import payment2.PaymentRepository
import tormevan.app.ui.screens.corporateaccountdelete.DeleteRenlaLorArgs
import tormevan.rider.data.payment.DeleteRenlaLorResponse
import app.navigation.getUi

/**
 * The dialog that deletes a corporate account: the account of the route argument, deleted on the
 * payment server when the rider confirms.
 */
class CorporateSettingsViewModel(
    @JvmField val navigator: NavigationController,
    @JvmField val savedStateHandle: SavedStateHandle,
    @JvmField val launcher: CoroutineUtils,
    @JvmField val localization: LocalizationRepository,
    @JvmField val paymentRepository: PaymentRepository,
) : ViewModel() {

    /** The localized strings that the dialog shows. */
    val strings = localization.observe()

    /** The route argument, URL-encoded JSON; a missing argument fails construction. */
    val args: DeleteRenlaLorArgs = savedStateHandle.getUi("argumentPlaceholder")

    @JvmField val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()

    /**
     * Deletes the account through the compiled steps: the loading flag set (EnableFlagLambda); once
     * deleted, the corporate accounts list is told to reload and the server's message opens with
     * the account's own screen closed under it (CorporateDeletedLambda); a failure clears the flag
     * and goes on to the error handling (DisableFlagOnErrorLambda).
     */
    @Suppress("UNCHECKED_CAST")
    fun onDeleteClick() {
        launcher.launchRequest(
            scope = viewModelScope,
            onStart = EnableFlagLambda(this, null) as suspend () -> Unit,
            block = { paymentRepository.deleteRenlaLor(args.renlaLorId) },
            onSuccess = CorporateDeletedLambda(this, null) as suspend (DeleteRenlaLorResponse) -> Unit,
            onError = DisableFlagOnErrorLambda(this, null) as suspend (Throwable) -> Unit,
            onFinally = { loadingState.value = false },
        )
    }

    /** Closes the dialog. */
    fun onDismiss() {
        navigator.navigate(PopBackStackUpTo("deleteRenlaLorRoute/{argumentPlaceholder}", inclusive = true))
    }
}
