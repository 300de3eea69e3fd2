package app.map2

/**
 * Starting looks up the earliest available option. Otherwise a ping is queued instead.
 */
private suspend fun conditionalSendCoroutine(starting: Boolean, viewModel: RideViewModel) {
    if (starting) {
        viewModel.findEarliestAvailable()
    } else {
        viewModel.intentChannel.send(PingIntent)
    }
}
