package corporatesettings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineUtils
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import app.startup3.LocalizationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import payment2.PaymentRepository
import tormevan.app.ui.screens.corporateaccountdelete.DeleteRenlaLorArgs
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

    private val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()

    /** Deletes the account; once deleted, the account's own screen closes with this dialog. */
    fun onDeleteClick() {
        launcher.launchRequest(
            scope = viewModelScope,
            onStart = { loadingState.value = true },
            block = { paymentRepository.deleteRenlaLor(args.renlaLorId) },
            onSuccess = {
                navigator.navigate(PopBackStackUpTo("renlaLorRoute/{argumentPlaceholder}", inclusive = true))
            },
            onFinally = { loadingState.value = false },
        )
    }

    /** Closes the dialog. */
    fun onDismiss() {
        navigator.navigate(PopBackStackUpTo("deleteRenlaLorRoute/{argumentPlaceholder}", inclusive = true))
    }
}
