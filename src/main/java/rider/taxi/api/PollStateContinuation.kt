/*
 * Its only step is calling onUnauthorized on the repository's event router.
 */
package rider.taxi.api

import app.taxi2.TaxiRepository as BookingViewModel

suspend fun BookingViewModel.pollState() {
    eventRouter.onUnauthorized()
}
