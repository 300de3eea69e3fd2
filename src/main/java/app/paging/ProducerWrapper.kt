package app.paging

import app.channels.ProducerChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class ProducerWrapper<K : Any, T : Any> internal constructor(
    private val producer: ProducerChannel<K, T>,
    private val block: suspend ChannelScope<K, T>.() -> Unit
) {

    // Runs the block in its own scope and closes the channel; a failure closes it with the cause.
    public suspend fun CoroutineScope.run() {
        try {
            // coroutineScope waits for every child the block launches, so the channel is closed
            // only after all of them finish.
            coroutineScope {
                SharedFlowCollector(producer, block)(this)
            }
            // A null cause marks a normal close once the block returns.
            producer.close(null)
        } catch (cause: Throwable) {
            // Any failure, cancellation included, closes or cancels the channel with that cause
            // instead of leaving it open.
            producer.closeOrCancel(cause, false)
        }
    }
}
