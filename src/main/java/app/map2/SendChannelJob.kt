/*
 * Sends one Ping intent to the view model's intent channel, suspending while the channel cannot
 * accept it.
 */
package app.map2

import kotlinx.coroutines.CoroutineScope

class SendChannelJob(
    val viewModel: SharingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.intentChannel.send(SharingIntent.Ping)
    }
}
