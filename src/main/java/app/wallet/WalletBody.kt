/*
 * Only forwards: each argument goes, in order, to WalletScreen, and the composable content that it
 * returns is drawn right away.
 */
package app.wallet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.StringResolver
import payment2.PaymentMethod2

/** Draws the wallet's body, [WalletScreen], with its arguments, in the calling composition. */
@Composable
fun WalletBody(
    strings: StringResolver,
    onBack: () -> Unit,
    paymentMethod: PaymentMethod2?,
    balance: Long?,
    balanceText: String?,
    subtitle: String?,
    showBalance: Boolean,
    accountType: String?,
    state: PaymentState,
    onPayDebt: () -> Unit,
    onAddBalance: () -> Unit,
    onManageCards: () -> Unit,
    onAddPromo: () -> Unit,
    autoTopUp: Boolean?,
    onAutoTopUpChange: (Boolean) -> Unit,
    autoTopUpLabel: String?,
    autoTopUpHint: String?,
    cardsAction: String,
) {
    // The returned content runs with this composition's composer and with changed flags 0, so no
    // input is marked unchanged and the content compares its inputs itself.
    WalletScreen(strings, onBack, paymentMethod, balance, balanceText, subtitle, showBalance, accountType, state, onPayDebt, onAddBalance,
        onManageCards, onAddPromo, autoTopUp, onAutoTopUpChange, autoTopUpLabel, autoTopUpHint, cardsAction).invoke(currentComposer, 0)
}
