package app.wallet

import kotlinx.coroutines.flow.first

class WalletRefreshTrigger(val viewModel: WalletViewModel) : suspend (Boolean) -> Boolean {
    /** The form that compiled callers use, with the continuation of a suspend lambda's constructor. */
    constructor(viewModel: WalletViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    // Waits for a back stack entry on the wallet route, then refreshes the wallet.
    override suspend fun invoke(p1: Boolean): Boolean {
        val navController = viewModel.navigationController.navController
        // Suspends until a back stack entry on the wallet route appears; throws if the nav
        // controller is null.
        navController!!.currentBackStackEntryFlow.first(WalletRouteFilter)
        // Refresh runs only after the wallet route is present, so it never refreshes while that
        // entry is absent.
        viewModel.topUpOptionsFetcher.invalidate()
        return true
    }
}
