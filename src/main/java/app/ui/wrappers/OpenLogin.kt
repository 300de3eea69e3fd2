package app.ui.wrappers

/**
 * Sign-up event asking for the login screen.
 */
data object OpenLogin : SignUpEvent
