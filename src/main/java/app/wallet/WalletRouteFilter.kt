/*
 * Matches a back stack entry only when its destination route equals the wallet route pattern
 * exactly.
 */
package app.wallet

object WalletRouteFilter : suspend (androidx.navigation.NavBackStackEntry) -> Boolean {
    override suspend fun invoke(p1: androidx.navigation.NavBackStackEntry): Boolean {
        return p1.destination.route == "walletRoute/{argumentPlaceholder}"
    }
}
