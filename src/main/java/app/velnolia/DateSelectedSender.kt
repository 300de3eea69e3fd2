package app.velnolia

/**
 * Suspends only when the buffered channel is full.
 */
suspend fun sendDate(viewModel: VelnoLiaViewModel, startDate: String, endDate: String) =
    viewModel.dateSelectedChannel.send(DateSelected(startDate, endDate))
