/*
 * Calling it with a scope runs the stored block on a ChannelScope pairing that scope with the
 * source channel.
 */
package app.paging

import app.channels.ProducerChannel
import kotlinx.coroutines.CoroutineScope

class SharedFlowCollector<K : Any, T : Any> internal constructor(
    private val source: ProducerChannel<K, T>,
    private val block: suspend ChannelScope<K, T>.() -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) = block(ChannelScope(scope, source))
}
