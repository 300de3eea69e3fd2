package app.session

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.preferences.AppPreferencesRepository
import preferences.ClearSessionKeys

/**
 * Ends the stored session: the access token and its time are removed (the compiled
 * ClearSessionKeys), and the token then reads as empty, which observers read as logged out.
 */
@Suppress("UNCHECKED_CAST")
suspend fun AppPreferencesRepository.clearSession() {
    dataStore.edit(ClearSessionKeys(2, null) as suspend (MutablePreferences) -> Unit)
}
