package app.taxi

// Sends the request to open the where-to-go screen to the view model's status channel
class RefreshSignalSender(private val viewModel: TaxiViewModel) {
    suspend fun run() {
        // This suspends only if the channel's buffer is full.
        viewModel.statusChannel.send(OpenWhereToGoDummy)
    }
}
