package app.errors

/**
 * A 401 reply from the server when the fetch has no unauthorized handler of its own.
 */
class UnauthorizedError : Exception("Unauthorized")
