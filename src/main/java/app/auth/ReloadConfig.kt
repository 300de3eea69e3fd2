/*
 * Runs logoutAndNotify alone and loads no configuration itself.
 */
package app.auth

suspend fun AuthRepository.ReloadConfig() {
    logoutAndNotify()
}
