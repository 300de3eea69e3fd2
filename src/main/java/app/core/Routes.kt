package app.core

import androidx.navigation.NavOptions
import app.navigation.NavigateTo

/**
 * Where the app goes once the rider is known to be signed in: the home graph, with the screens
 * that led there taken off the back stack, so Back leaves the app instead of returning to them.
 */
object Routes {
    /**
     * From the splash screen, once the signed-in rider's state has arrived; nothing happens when
     * the home graph is open already (a session refused at the start, then a sign-in or
     * registration, whose own [afterLogin] opened it).
     */
    @JvmStatic
    fun startDestination(): NavigateTo = NavigateTo(
        route = "homeGraph",
        navOptions = NavOptions.Builder().setPopUpTo("splashRoute", true).build(),
        launchSingleRoute = "homeGraph"
    )

    /** From the registration screens, once the rider has signed in. */
    @JvmStatic
    fun afterLogin(): NavigateTo = NavigateTo(
        route = "homeGraph",
        navOptions = NavOptions.Builder().setPopUpTo("registrationGraph", true).build(),
        launchSingleRoute = null
    )
}
