package app.tutorial2

import app.ui.util.ViewState

/**
 * The dialog field defaults to null, so copies that omit it carry no dialog.
 */
internal data class TutorialViewState(
    val isLoading: Boolean,
    val selectedTabIndex: Int,
    val tutorialSteps: List<*>,
    val currentTutorialStepIndex: Int,
    val hasStartTutorial: Boolean,
    val hasEndTutorial: Boolean,
    val showNotAvailable: Boolean,
    val showNextButton: Boolean,
    val dialog: Any? = null
) : ViewState
