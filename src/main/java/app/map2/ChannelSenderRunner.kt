/*
 * Sends one Ping intent into the sharing view model's intent channel each time it is invoked as a
 * suspending function of a coroutine scope.
 */
package app.map2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class ChannelSenderRunner(private val viewModel: SharingViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.intentChannel.send(SharingIntent.Ping)
    }
}
