package app.ui.wrappers

import app.navigation.NavigateTo

/**
 * The routes that the root content hands to its navigation host.
 */
object RouteDefaults {
    /**
     * Where a logout leads: the registration graph, as AuthRepository.logoutAndNotify navigates.
     */
    @JvmField
    val initialRoute: NavigateTo = NavigateTo("registrationGraph", null, null)
}
