package app.ui.wrappers

/**
 * Sign-up event sent once the rider is registered: the app moves on from registration.
 */
data object RegistrationFinished : SignUpEvent
