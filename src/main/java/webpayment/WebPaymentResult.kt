package webpayment

/**
 * The result that the web payment screen leaves under WebPaymentSuccessNavigationResult when a
 * payment goes through; it carries no data, so the screens that wait for it only refresh.
 */
object WebPaymentResult : java.io.Serializable
