package app.webpayment

/**
 * The routes of the web payment flow: the screen sits in the wallet's graph, and a payment that
 * goes through answers the wallet.
 */
object WebPaymentRoutes {
    const val successRoute = "walletRoute/{argumentPlaceholder}"
}
