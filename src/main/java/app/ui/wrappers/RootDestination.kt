package app.ui.wrappers

import androidx.navigation.NavOptions
import app.navigation.NavigateTo

/**
 * The places that the app's start can lead to.
 */
object RootDestination {
    /**
     * The registration graph for a rider who isn't signed in, with the splash screen taken off the
     * back stack; nothing happens when the registration graph is open already (the activity
     * created again from its saved state, its back stack restored).
     */
    @JvmField
    val Startup: NavigateTo = NavigateTo(
        route = "registrationGraph",
        navOptions = NavOptions.Builder().setPopUpTo("splashRoute", true).build(),
        launchSingleRoute = "registrationGraph",
    )
}
