package app.login

/**
 * Closes the login screen.
 */
object CloseLogin : LoginEvent
