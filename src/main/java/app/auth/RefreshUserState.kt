/*
 * Only calls logoutAndNotify and reads no user state first.
 */
package app.auth

suspend fun AuthRepository.RefreshUserState() {
    logoutAndNotify()
}
