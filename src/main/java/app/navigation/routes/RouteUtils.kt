package app.navigation.routes

import androidx.navigation.NavDestination

/** Route checks of the navigation graph's transitions. */
object RouteUtils {
    /** True when [destination] is the destination registered under [route]. */
    @JvmStatic
    fun matches(destination: NavDestination, route: String): Boolean = destination.route == route
}
