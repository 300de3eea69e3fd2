package app.support

import actions.MiscAction
import app.preferences.AppPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy

/**
 * Collects userFlow and pushes the app language to Intercom for each distinct value.
 */
class SupportSessionStarter(
    private val userFlow: Flow<AppPreferences>
) {

    /**
     * Suspends until userFlow completes. collectLatest cancels an unfinished language push
     * whenever a newer distinct value arrives.
     */
    suspend fun run() {
        userFlow
            .distinctUntilChangedBy(MiscAction(26))
            .collectLatest(IntercomLanguageSync()::invoke)
    }
}
