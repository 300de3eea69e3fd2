/*
 * Counts down from the given duration in one-second steps, emitting every value.
 */
package timer

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

internal class TimerTicker(private val start: Duration) {
    suspend fun collect(collector: FlowCollector<Duration>) {
        var remaining = start
        collector.emit(remaining)

        // Starting from 2.5 s, it emits 2.5, 1.5, 0.5 and then −0.5 before it stops.
        while (remaining > Duration.ZERO) {
            delay(1.seconds)
            remaining -= 1.seconds
            collector.emit(remaining)
        }
    }
}
