package app.wallet

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A tick source: while [events] is collected it emits once every [intervalMillis] milliseconds,
 * the first time one interval after collection starts.
 */
class Poller {
    var intervalMillis: Int = 60_000

    val events: Flow<Unit> = flow {
        while (true) {
            delay(intervalMillis.toLong())
            emit(Unit)
        }
    }

    /** Makes a new poller for each caller. */
    class Factory {
        fun create(): Poller = Poller()
    }
}
