package app.session

import app.preferences.AppPreferencesRepository
import preferences.ClearSessionKeys

/**
 * Ends the stored session: the access token and its time are removed (the compiled
 * ClearSessionKeys), and the token then reads as empty, which observers read as logged out.
 */
suspend fun AppPreferencesRepository.clearSession() {
    editWith(ClearSessionKeys(2, null))
}
