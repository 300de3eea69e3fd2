package app.dispatch2

/**
 * Alternative registration is done; the registration flow moves on to its next screen.
 */
data object AlternativeRegistrationFinished : RouteMarker
