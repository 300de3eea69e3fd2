/*
 * Stores the query in the observer's preference data store through a SetVehicleIdFromDeepLink
 * edit. DataStore applies that edit as a single atomic transaction, and lookup suspends until the
 * edit completes.
 */
package app.branch

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.preferences.SetVehicleIdFromDeepLink

class LoyaltyLookupCoroutine(
    private val repo: BranchLifecycleObserver,
    private val query: String
)
{
    suspend fun lookup()
    {
        val preferences = repo.provider
        preferences.dataStore.edit(SetVehicleIdFromDeepLink(query, null) as suspend (MutablePreferences) -> Unit)
    }
}
