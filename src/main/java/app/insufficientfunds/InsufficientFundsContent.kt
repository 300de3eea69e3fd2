package app.insufficientfunds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import app.core.createWalletRoute
import app.core.navigateToRoute
import app.navigation.NavigationResultItem
import app.navigation.PopBackStackUpTo
import app.screen.viewmodels.EndRideRequested
import app.screen.viewmodels.InsufficientFundsViewModel
import app.ui.components.AlertDialog
import app.ui.util.resolveString
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs
import tormevan.app.ui.screens.wallet.WalletArgs

/** Content of the insufficientFundsRoute dialog: the balance doesn't cover the ride. */
object InsufficientFundsContent {
    @JvmField
    val content: @Composable (NavBackStackEntry) -> Unit = {
        InsufficientFundsDialog()
    }
}

/**
 * The insufficient funds notice: top up (the payment method screen with the amount due, or the
 * wallet), end the ride, or close it.
 */
@Composable
fun InsufficientFundsDialog(viewModel: InsufficientFundsViewModel = hiltViewModel()) {
    val strings by viewModel.localizationRepository.observe().collectAsStateWithLifecycle()
    AlertDialog(
        title = resolveString(strings, "insufficient.funds.title"),
        confirmText = resolveString(strings, "insufficient.funds.top.up"),
        onConfirm = { topUp(viewModel) },
        dismissText = resolveString(strings, "prompt_cancel"),
        onDismiss = { dismiss(viewModel) },
        secondaryText = resolveString(strings, "insufficient.funds.end.ride"),
        onSecondary = { endRide(viewModel) },
    )
}

/** The options of the top-up screens: the dialog leaves the back stack as they open. */
private fun closingDialog(): NavOptions =
    NavOptions.Builder()
        .setLaunchSingleTop(true)
        .setPopUpTo("insufficientFundsRoute/{argumentPlaceholder}", true)
        .build()

/**
 * Opens the payment method screen with the amount due when the arguments ask for it, else the
 * wallet, which closes again once topped up.
 */
private fun topUp(viewModel: InsufficientFundsViewModel) {
    val args = viewModel.args
    if (args.paymentMethodFlow) {
        viewModel.navigator.navigate(
            navigateToRoute(
                "paymentMethodRoute/{argumentPlaceholder}",
                PaymentMethodArgs(args.controlFlow, args.amount, true, true),
                closingDialog(),
            )
        )
    } else {
        viewModel.navigator.navigate(createWalletRoute(WalletArgs(args.controlFlow, true), closingDialog()))
    }
}

/** Pops back to the home screen and hands it the request to end the ride. */
private fun endRide(viewModel: InsufficientFundsViewModel) {
    viewModel.navigator.navigate(
        PopBackStackUpTo(
            "homeRoute",
            inclusive = false,
            result = NavigationResultItem(key = "InsufficientFundsEndRideNavigationResult", value = EndRideRequested, route = null),
        )
    )
}

/** Closes the dialog. */
private fun dismiss(viewModel: InsufficientFundsViewModel) {
    viewModel.navigator.navigate(PopBackStackUpTo("insufficientFundsRoute/{argumentPlaceholder}", inclusive = true))
}
