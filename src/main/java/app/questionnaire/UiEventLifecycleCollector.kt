/*
 * Collects view model events only while the owner is at least STARTED. repeatOnLifecycle cancels
 * collection when the owner drops below STARTED and starts a fresh collector each time it returns.
 */
package app.questionnaire

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

class UiEventLifecycleCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: QuestionnaireViewModel,
    private val onEvent: (ApiErrorEvent) -> Unit
) {
    suspend fun collect() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            UiEventCollector(viewModel, onEvent).collect()
        }
    }
}
