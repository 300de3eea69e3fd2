/*
 * Suspends while emitting the fixed index into the view model's indexEvents.
 */
package app.booking.ui

class ScrollToIndexLambda(private val viewModel: BookingViewModel2, private val index: Int) {
    suspend operator fun invoke() { viewModel.indexEvents.emit(index) }
}
