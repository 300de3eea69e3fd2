package app.navigation

/**
 * A null route leaves the target of this result unspecified.
 */
data class NavigationResultItem(
    val key: String,
    val value: Any,
    val route: String?
)
