/*
 * Lists the payment actions of the wallet screen; several wallet effects reset the action to None.
 */
package app.wallet;

public enum PaymentState {
    None,
    Debt,
    DebtInProgress,
    PromoAddCard,
    PromoAddCardInProgress,
    AutoTopUp,
    AutoTopUpInProgress,
    TopUp,
    TopUpInProgress,
    PayRequiredAmount
}
