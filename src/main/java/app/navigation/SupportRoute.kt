package app.navigation

/**
 * A navigation request of the support screen: back out of it, or open the sheet that picks the
 * support area.
 */
sealed interface SupportRoute {
    /** Leaves the support screen. */
    data object Back : SupportRoute

    /** Opens the support area selection sheet (supportSelectAreaRoute). */
    data object AreaSelection : SupportRoute
}
