package app.auth

/**
 * The answer to a registration: the token on success, or the error that the server sent.
 */
interface RegisterResponse
