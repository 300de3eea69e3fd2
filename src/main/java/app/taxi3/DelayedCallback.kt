/*
 * Waits 300 ms inside the caller's coroutine, then passes the stored string to the view model's
 * onDelayElapsed.
 */
package app.taxi3

import kotlinx.coroutines.delay

class DelayedCallback(
    private val viewModel: TaxiWhereToGoViewModel,
    private val value: String,
) {
    suspend operator fun invoke() {
        // Задержка 300 мс перед передачей значения
        delay(300)
        viewModel.onDelayElapsed(value)
    }
}
