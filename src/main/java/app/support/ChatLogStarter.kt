package app.support

import actions.MiscAction
import app.preferences.AppPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy

class ChatLogStarter(
    private val userFlow: Flow<AppPreferences>
) {

    /**
     * Only distinct values pass, and collectLatest drops an unfinished sync when a newer value
     * arrives.
     */
    suspend fun run() {
        userFlow
            .distinctUntilChangedBy(MiscAction(27))
            .collectLatest(SupportChatSync()::invoke)
    }
}
