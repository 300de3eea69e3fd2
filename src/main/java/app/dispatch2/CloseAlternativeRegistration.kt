package app.dispatch2

/**
 * Asks to close the alternative registration screen, popping it off the back stack.
 */
data object CloseAlternativeRegistration : RouteMarker
