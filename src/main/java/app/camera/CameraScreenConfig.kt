package app.camera

import app.routes.ScanIdViewState
import app.startup3.LocalizationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * The texts of the ID scan screen for one step: its title and subtitle, and the retake, done
 * (on the last step) and next labels.
 */
data class CameraScreenConfig(
    val title: String,
    val subtitle: String,
    val retakeLabel: String,
    val finishLabel: String,
    val nextLabel: String,
)

/**
 * The scan screen's texts for the current step of [state], from the translations of [resources];
 * they follow both.
 */
class CameraScreenTexts(
    private val resources: LocalizationRepository,
    private val state: StateFlow<ScanIdViewState>,
    private val scope: CoroutineScope,
) {
    private fun texts(strings: app.ui.StringResolver, step: Int) = CameraScreenConfig(
        strings.getString("signup.image.title.$step"),
        strings.getString("signup.image.subtitle.$step"),
        strings.getString("signup.image.retake"),
        strings.getString("signup.image.done"),
        strings.getString("signup.image.next"),
    )

    private val flow: StateFlow<CameraScreenConfig> by lazy {
        combine(resources.observe(), state) { strings, value -> texts(strings, value.currentStep) }
            .stateIn(scope, SharingStarted.Eagerly, texts(resources.observe().value, state.value.currentStep))
    }

    /** The texts, as a state that the screen collects. */
    fun stream(): StateFlow<CameraScreenConfig> = flow
}
