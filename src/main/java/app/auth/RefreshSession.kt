/*
 * Runs logoutAndNotify alone and requests no new session here.
 */
package app.auth

suspend fun AuthRepository.RefreshSession() {
    logoutAndNotify()
}
