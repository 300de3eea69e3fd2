package app.navigation

/**
 * Defaults pop back up to route, keeping route itself, with no result and without saving state.
 */
data class PopBackStackUpTo(
    val route: String,
    val inclusive: Boolean = false,
    val result: NavigationResultItem? = null,
    val saveState: Boolean = false
) : NavigationRequest() {
    /**
     * The form that compiled callers use: [defaultsMask] bit 2 leaves [inclusive] at its default,
     * bit 4 [result], bit 8 [saveState] (which this form never sets).
     */
    constructor(route: String, inclusive: Boolean, result: NavigationResultItem?, defaultsMask: Int) : this(
        route,
        if (defaultsMask and 2 != 0) false else inclusive,
        if (defaultsMask and 4 != 0) null else result,
        false
    )
}
