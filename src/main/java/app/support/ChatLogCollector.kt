package app.support

import actions.MiscAction
import app.preferences.AppPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy

class ChatLogCollector(
    private val userFlow: Flow<AppPreferences>
) {

    /**
     * Only distinct values pass, and collectLatest cancels an unfinished reset when a newer value
     * arrives.
     */
    suspend fun run() {
        userFlow
            .distinctUntilChangedBy(MiscAction(28))
            .collectLatest(ZendeskIdentityReset()::invoke)
    }
}
