package app.map2

/**
 * Posts a single Ping intent to the view model.
 */
internal class ChannelSenderRunner(private val viewModel: SharingViewModel) {
    suspend fun run() {
        // send suspends while the channel cannot accept the intent.
        viewModel.intentChannel.send(SharingIntent.Ping)
    }
}
