package app.session

import app.preferences.AppPreferencesRepository

/**
 * Ends the stored session: the access token is emptied, which observers read as logged out.
 */
suspend fun AppPreferencesRepository.clearSession() {
    saveAccessToken("")
}
