package app.support

import actions.MiscAction
import app.preferences.AppPreferencesImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy

/**
 * Collects userFlow and pushes the app language to Intercom for each distinct value.
 */
class SupportSessionStarter(
    private val userFlow: Flow<AppPreferencesImpl>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Launched as a coroutine block, built with a completion that is not kept; the block runs
     * run() in the launching scope.
     */
    constructor(userFlow: Flow<AppPreferencesImpl>, completion: Continuation<*>?) : this(userFlow)

    override suspend fun invoke(scope: CoroutineScope) = run()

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
