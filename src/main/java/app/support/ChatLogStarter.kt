package app.support

import actions.MiscAction
import app.preferences.AppPreferencesImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy

class ChatLogStarter(
    private val userFlow: Flow<AppPreferencesImpl>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Launched as a coroutine block, built with a completion that is not kept; the block runs
     * run() in the launching scope.
     */
    constructor(userFlow: Flow<AppPreferencesImpl>, completion: Continuation<*>?) : this(userFlow)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Only distinct values pass, and collectLatest drops an unfinished sync when a newer value
     * arrives.
     */
    suspend fun run() {
        userFlow
            .distinctUntilChangedBy(MiscAction(27))
            .collectLatest(IntercomLogout(2, null) as suspend (AppPreferencesImpl) -> Unit)
    }
}
