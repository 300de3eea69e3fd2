package app.navigation

/**
 * Defaults pop back up to route, keeping route itself, with no result and without saving state.
 */
data class PopBackStackUpTo(
    val route: String,
    val inclusive: Boolean = false,
    val result: NavigationResultItem? = null,
    val saveState: Boolean = false
) : NavigationRequest()
