package app.core

/**
 * A request that could not reach the server (no network, the host not found, or the connection
 * timed out); the handler that receives it shows the no-internet screen.
 */
class NoInternetError : Exception("No internet connection")
