package app.dispatch2

/**
 * Asks for the welcome screen.
 */
data object WelcomeRequested : RouteMarker
