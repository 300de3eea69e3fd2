/*
 * A result value stored under key, with an optional route.
 */
package app.navigation

data class NavigationResultItem(
    val key: String,
    val route: String?,
    val value: Any?
)
