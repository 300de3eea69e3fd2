package app.ui.navigation

import app.core.threading.ArgsDecoder
import app.core.threading.JsonConfig
import app.fetch.CachedFetcher
import app.flow.FlowOperators
import app.ui.state.SharingPolicy
import app.functions.DispatcherType
import app.navigation.NavigationController
import app.payment.ListCorporateAccounts
import payment2.PaymentRepository
import app.payment.SyncPaymentMethods
import app.startup3.LocalizationRepository
import app.util.FlowAdapters
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.net.URLDecoder
import tormevan.app.ui.screens.corporateaccounts.CorporateAccountsArgs

class CorporateAccountsViewModel(
    savedStateHandle: SavedStateHandle,
    val gateway: LocalizationRepository,
    val navController: NavigationController,
    paymentRepository: PaymentRepository,
) : ViewModel() {
    // Screen arguments arrive URL-encoded as JSON in the saved state.
    val args: CorporateAccountsArgs =
        ArgsDecoder(JsonConfig(0)).adapter(CorporateAccountsArgs::class.java).fromJson(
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
        ListCorporateAccounts(paymentRepository, args.id, null),
        DispatcherType,
        null,
        SyncPaymentMethods(paymentRepository, null),
        20,
    )

    val state =
        FlowOperators.stateIn(FlowAdapters.asFlow(fetcher.state), viewModelScope, SharingPolicy.whileSubscribed(2, 5000L), null)

}
