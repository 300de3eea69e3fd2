package app.ui.payment

/**
 * The outcome that a payment method update reports back: each kind of outcome is one subclass.
 */
abstract class PaymentCallbackBase
