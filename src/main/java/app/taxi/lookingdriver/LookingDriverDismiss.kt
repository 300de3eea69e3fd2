package app.taxi.lookingdriver

/**
 * Dismisses the looking-for-driver screen.
 */
data object LookingDriverDismiss
