package app.errors

/**
 * The server could not be reached: the request timed out or the host did not resolve.
 */
class TimeoutError : Exception("Timeout")
