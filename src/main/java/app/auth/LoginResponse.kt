package app.auth

/**
 * The answer to a login: the token on success, or the error that the server sent.
 */
interface LoginResponse
