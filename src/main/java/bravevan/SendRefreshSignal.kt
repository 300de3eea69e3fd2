/*
 * Queues the refresh event, and suspends only while the channel's buffer is full.
 */
package bravevan

internal suspend fun sendRefreshSignal(viewModel: CancelBraveVanViewModel) {
    viewModel.cancelChannel.send(ToRefresh)
}
