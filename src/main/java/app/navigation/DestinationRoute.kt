package app.navigation

import androidx.navigation.NavDestination

/** Whether this destination is the one registered under [route] (its route pattern, as given). */
fun NavDestination.isRoute(route: String): Boolean = this.route == route
