package app.dispatch2

/**
 * The server refused the alternative registration and ended its token's session; the screen
 * leaves for the welcome screen.
 */
data object ClearPhoneTokenSession : RouteMarker
