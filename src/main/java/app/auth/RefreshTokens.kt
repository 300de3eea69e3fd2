/*
 * Runs logoutAndNotify alone and makes no token request of its own.
 */
package app.auth

suspend fun AuthRepository.RefreshTokens() {
    logoutAndNotify()
}
