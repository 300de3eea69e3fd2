package app.support

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import tormevan.rider.data.user.User
import kotlinx.coroutines.flow.collectLatest

class IntercomLoginObserver(private val sharedFlow: StateFlow<User?>) : suspend (CoroutineScope) -> Unit {

    /**
     * Launched as a coroutine block, built with a completion that is not kept; the block runs
     * run() in the launching scope.
     */
    constructor(sharedFlow: StateFlow<User?>, completion: Continuation<*>?) : this(sharedFlow)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Each new emission cancels any unfinished visitor sync.
     */
    suspend fun run() {
        sharedFlow.filterNotNull()
            .collectLatest(ZendeskVisitorSync(2, null) as suspend (User) -> Unit)
    }
}
