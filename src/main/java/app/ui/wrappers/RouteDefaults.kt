package app.ui.wrappers

import androidx.navigation.NavOptions
import app.navigation.NavigateTo

/**
 * The routes that the root content hands to its navigation host.
 */
object RouteDefaults {
    /**
     * Where a logout leads, as AuthRepository.logoutAndNotify navigates: the registration graph,
     * with the signed-in rider's screens (the home graph and all over it) taken off the back
     * stack; nothing happens when the registration graph is open already (a second rejected
     * request of the same session).
     */
    @JvmField
    val initialRoute: NavigateTo = NavigateTo("registrationGraph", NavOptions.Builder().setPopUpTo("homeGraph", true).build(), "registrationGraph")
}
