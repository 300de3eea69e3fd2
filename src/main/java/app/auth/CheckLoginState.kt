/*
 * Only calls logoutAndNotify on the repository and does nothing else.
 */
package app.auth

suspend fun AuthRepository.CheckLoginState() {
    logoutAndNotify()
}
