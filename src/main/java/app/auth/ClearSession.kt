/*
 * Runs logoutAndNotify and nothing more, the same body as CheckLoginState.
 */
package app.auth

suspend fun AuthRepository.ClearSession() {
    logoutAndNotify()
}
