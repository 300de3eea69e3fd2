package app.auth

/**
 * The answer to a request to join a private fleet: the fleet joined, or the error that the server sent.
 */
interface JoinPrivateFleetResponse
