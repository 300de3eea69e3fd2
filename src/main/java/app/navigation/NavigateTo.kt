package app.navigation

import f4.J_2

/**
 * A null launchSingleRoute or navOptions means no extra option is applied for that field.
 */
data class NavigateTo(
    val route: String,
    val navOptions: J_2?,
    val launchSingleRoute: String?,
) : NavigationRequest()
