package app.ui.navigation

import com.squareup.moshi.Moshi
import com.squareup.moshi.Moshi.Builder as JsonConfig
import app.fetch.CachedFetcher
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted as SharingPolicy
import kotlinx.coroutines.Dispatchers as DispatcherType
import app.navigation.NavigationController
import payment2.ListCorporateAccountsCall as ListCorporateAccounts
import payment2.PaymentRepository
import payment2.SyncCorporateAccountsCall as SyncPaymentMethods
import app.startup3.LocalizationRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.net.URLDecoder
import app.core.routeWithArgs
import app.navigation.NavigateTo
import app.navigation.PopBackStackUpTo
import tormevan.app.ui.screens.renlalor.RenlaLorArgs
import tormevan.rider.data.payment.RenlaLor
import tormevan.app.ui.screens.corporateaccounts.CorporateAccountsArgs

class CorporateAccountsViewModel(
    savedStateHandle: SavedStateHandle,
    val gateway: LocalizationRepository,
    val navController: NavigationController,
    paymentRepository: PaymentRepository,
) : ViewModel() {
    // Screen arguments arrive URL-encoded as JSON in the saved state.
    val args: CorporateAccountsArgs =
        JsonConfig().build().adapter(CorporateAccountsArgs::class.java).fromJson(
            URLDecoder.decode(
                savedStateHandle.get<String>("argumentPlaceholder") ?: throw Throwable("argumentPlaceholder not set"),
                "utf-8",
            ),
        ) as CorporateAccountsArgs

    /**
     * The list is loaded for the account id from the arguments. The final argument is passed to
     * CachedFetcher unchanged.
     */
    val fetcher = CachedFetcher(
        ListCorporateAccounts(paymentRepository, args.controlFlow),
        DispatcherType.IO,
        null,
        SyncPaymentMethods(paymentRepository),
        20,
    )

    init {
        // A failed load opens the payments' event router's error dialog.
        fetcher.onError = paymentRepository.store::handleNetworkError
    }

    val state =
        fetcher.flow.stateIn(viewModelScope, SharingPolicy.WhileSubscribed(5000L), null)

    /** Closes the corporate accounts screen. */
    fun onBackButtonClick() {
        navController.navigate(PopBackStackUpTo("corporateAccountsRoute/{argumentPlaceholder}", inclusive = true))
    }

    /** Opens the corporate account that the rider tapped, on the payment method of the arguments. */
    fun onRenlaLorClick(account: RenlaLor) {
        navController.navigate(
            NavigateTo(routeWithArgs("renlaLorRoute/{argumentPlaceholder}", RenlaLorArgs(args.controlFlow, account.id)), null, null),
        )
    }

    /** Opens the corporate account screen to add an account to the payment method of the arguments. */
    fun onCreateCorporateMethodClick() {
        navController.navigate(
            NavigateTo(routeWithArgs("renlaLorRoute/{argumentPlaceholder}", RenlaLorArgs(args.controlFlow)), null, null),
        )
    }
}
