/*
 * A request to navigate to route, with optional NavOptions and launchSingleRoute.
 */
package app.navigation

import androidx.navigation.NavOptions

data class NavigateTo(
    val route: String,
    val navOptions: NavOptions?,
    val launchSingleRoute: String?,
) : NavigationRequest()
