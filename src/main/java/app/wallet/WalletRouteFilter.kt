package app.wallet

/**
 * Matches a back stack entry by the wallet route pattern.
 */
object WalletRouteFilter : suspend (f4.n) -> Boolean {
    override suspend fun invoke(p1: f4.n): Boolean {
        return p1.b.i == "walletRoute/{argumentPlaceholder}"
    }
}
