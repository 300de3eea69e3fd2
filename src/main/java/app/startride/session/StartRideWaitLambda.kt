/*
 * Each call forwards to the session view model's router's onUnauthorized.
 */
package app.startride.session

class StartRideWaitLambda(private val sessionViewModel: StartRideSessionViewModel) {
    suspend operator fun invoke() {
        sessionViewModel.walletRepository.onUnauthorized()
    }

}
