/*
 * Sends one Ping intent into the view model's intent channel, suspending while the channel cannot
 * accept it.
 */
package app.map2

private suspend fun channelSender(viewModel: SharingViewModel) {
    viewModel.intentChannel.send(SharingIntent.Ping)
}
