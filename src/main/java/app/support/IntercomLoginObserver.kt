package app.support

import Eh.D0_2
import Eh.q0_2
import kotlinx.coroutines.flow.collectLatest

class IntercomLoginObserver(private val sharedFlow: D0_2) {

    /**
     * Each new emission cancels any unfinished visitor sync.
     */
    suspend fun run() {
        q0_2(sharedFlow, 0)
            .collectLatest(ZendeskVisitorSync()::invoke)
    }
}
