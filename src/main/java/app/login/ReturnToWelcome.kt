package app.login

/**
 * Leaves the login screen for the welcome screen.
 */
object ReturnToWelcome : LoginEvent
