package app.branch

import app.preferences.PreferenceActions
import app.preferences.SetVehicleIdFromDeepLink

/**
 * Stores the deep-link query as the vehicle id in preferences.
 */
class LoyaltyLookupCoroutine(
    private val repo: BranchLifecycleObserver,
    private val query: String
)
{
    suspend fun lookup()
    {
        val preferences = repo.provider
        // The second argument is always null here.
        PreferenceActions.dispatch(preferences.dataStore, SetVehicleIdFromDeepLink(query, null))
    }
}
