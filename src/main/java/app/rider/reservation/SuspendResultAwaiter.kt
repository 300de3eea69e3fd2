/*
 * Wraps the view model's repository cancel call in a suspend invoke.
 */
package app.rider.reservation

class SuspendResultAwaiter(
    private val viewModel: CancelReservationViewModel
) {
    suspend operator fun invoke(): Any? {
        return viewModel.cancelUseCase.cancelReservation()
    }
}
