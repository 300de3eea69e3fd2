package payment.action

/**
 * A step of the card payment flow, handed to [PaymentActionCollector], which acts on each kind.
 */
sealed class PaymentAction
