package app.login

/**
 * What the login screen asks the navigation to do: close, go back to the welcome screen, or open
 * the alternative registration with a token.
 */
interface LoginEvent
