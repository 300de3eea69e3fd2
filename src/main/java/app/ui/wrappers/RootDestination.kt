package app.ui.wrappers

import app.navigation.NavigateTo

/**
 * The root destinations that the start navigates to.
 */
object RootDestination {
    /**
     * Where a rider who isn't logged in starts: the registration graph.
     */
    @JvmField
    val Startup: NavigateTo = NavigateTo("registrationGraph", null, null)
}
