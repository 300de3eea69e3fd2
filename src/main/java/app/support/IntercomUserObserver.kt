package app.support

import Eh.D0_2
import Eh.q0_2
import kotlinx.coroutines.flow.collectLatest

class IntercomUserObserver(private val sharedFlow: D0_2) {

    /**
     * Each new user cancels any sync still running for the previous one.
     */
    suspend fun run() {
        q0_2(sharedFlow, 0)
            .collectLatest(IntercomUserSync()::invoke)
    }
}
