package app.core

/**
 * A request that the server refused with 401: the session is no longer valid, and the handler
 * that receives it logs the rider out.
 */
class UnauthorizedError : Exception("Unauthorized")
