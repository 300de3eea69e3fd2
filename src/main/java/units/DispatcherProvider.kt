package units

import app.navigation.NavigationController
import app.navigation.NavigationDispatcher

/**
 * The payment method screen's navigation handler: the app's navigator and the navigation
 * dispatcher that carries one-off navigation events, with the kind the DI passes (2).
 */
class DispatcherProvider(
    @JvmField val kind: Int,
    @JvmField val navigator: NavigationController,
    @JvmField val dispatcher: NavigationDispatcher,
) {
    companion object
}
