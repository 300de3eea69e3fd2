/*
 * Only calls logoutAndNotify and deletes nothing else itself.
 */
package app.auth

suspend fun AuthRepository.PurgeLocalData() {
    logoutAndNotify()
}
