/*
 * Edits the preferences data store with a SetSubscriptionsDefaultAreaId built from this loader's
 * index and null, and suspends until the edit finishes.
 */
package app.subscription

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.preferences.SetSubscriptionsDefaultAreaId

class PageLoader(private val viewModel: SubscriptionViewModel, private val index: Int) {
    suspend fun load() {
        viewModel.preferencesRepository.dataStore.edit(SetSubscriptionsDefaultAreaId(index, null) as suspend (MutablePreferences) -> Unit)
    }
}
