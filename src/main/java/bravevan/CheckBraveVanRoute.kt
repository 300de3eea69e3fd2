/*
 * Refreshes rideUpdater first; then, if the brave-van route is on the back stack, it navigates
 * back through RideNavigation, and otherwise it opens the looking-driver route.
 */
package bravevan

import kotlinx.coroutines.flow.first

import app.ui.components.RideNavigation

import routes.RouteNavigator

import app.location2.RideScreenState

private suspend fun checkBraveVanRoute(
    navController: RouteNavigator,
    rideUpdater: RideScreenState,
) {
    // first() takes one snapshot of the stack, so later stack changes are not seen.
    val backQueue = navController.backStack.first()
    val currentEntry =
        backQueue.firstOrNull { it.route == "braveVanRoute/{argumentPlaceholder}" }

    rideUpdater.update()

    if (currentEntry != null) {
        RideNavigation.navigateBack(navController)
    } else {
        navController.navigate(
            "taxiLookingDriverRoute/{argumentPlaceholder}",
            true,
        )
    }
}
