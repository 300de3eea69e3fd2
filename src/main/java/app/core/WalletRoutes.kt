package app.core

import androidx.navigation.NavOptions
import app.navigation.NavigateTo
import tormevan.app.ui.screens.wallet.WalletArgs

/**
 * The request that opens the wallet with the given arguments, for a navigator to carry out.
 */
fun createWalletRoute(
    args: WalletArgs,
    navOptions: NavOptions = singleTopNavOptions()
): NavigateTo = navigateToRoute("walletRoute/{argumentPlaceholder}", args, navOptions)
