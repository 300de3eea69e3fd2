/*
 * When starting is true, asks the view model for the earliest available; otherwise sends Ping.
 */
package app.map2

private suspend fun conditionalSendCoroutine(starting: Boolean, viewModel: SharingViewModel) {
    if (starting) {
        viewModel.findEarliestAvailable()
    } else {
        viewModel.intentChannel.send(SharingIntent.Ping)
    }
}
