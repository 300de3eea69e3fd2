package corporatesettings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineUtils
import app.navigation.NavigationController
import app.startup3.LocalizationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import payment2.PaymentRepository
import tormevan.rider.data.payment.CorporateAccountsResponse

/**
 * The corporate account settings: the rider's corporate accounts, loaded from the payment server
 * for the user id of the route argument.
 */
class CorporateSettingsViewModel(
    @JvmField val navigator: NavigationController,
    @JvmField val savedStateHandle: SavedStateHandle,
    @JvmField val launcher: CoroutineUtils,
    @JvmField val localization: LocalizationRepository,
    @JvmField val paymentRepository: PaymentRepository,
) : ViewModel() {

    /** The localized strings that the screen shows. */
    val strings = localization.state()

    private val accountsState = MutableStateFlow<CorporateAccountsResponse?>(null)
    val accounts = accountsState.asStateFlow()

    private val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()

    /** Loads the corporate accounts of [userId]. */
    fun load(userId: String) {
        launcher.launchRequest(
            scope = viewModelScope,
            onStart = { loadingState.value = true },
            block = { paymentRepository.listCorporateAccounts(userId) },
            onSuccess = { accountsState.value = it },
            onFinally = { loadingState.value = false },
        )
    }
}
