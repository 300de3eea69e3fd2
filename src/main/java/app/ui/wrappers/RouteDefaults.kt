package app.ui.wrappers

import app.navigation.NavigateTo

/**
 * The routes that the root content hands to its navigation host.
 */
object RouteDefaults {
    /**
     * Where a logout leads, as AuthRepository.logoutAndNotify navigates: the registration graph,
     * which the navigation host opens in place of every screen (NavigationCommandCollector);
     * nothing happens when the registration graph is open already (a second rejected request of
     * the same session).
     */
    @JvmField
    val initialRoute: NavigateTo = NavigateTo("registrationGraph", null, "registrationGraph")
}
