/*
 * Only calls logoutAndNotify and does no syncing of its own.
 */
package app.auth

suspend fun AuthRepository.SyncData() {
    logoutAndNotify()
}
