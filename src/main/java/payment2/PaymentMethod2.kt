package payment2

/**
 * How the rider's wallet is paid, as its provider says: through Stripe in the app ("STRIPE"),
 * without a provider, in cash ("NO_PROVIDER"), or on a payment provider's web page (any other).
 */
enum class PaymentMethod2 {
    Stripe,
    Web,
    Cash,
}
