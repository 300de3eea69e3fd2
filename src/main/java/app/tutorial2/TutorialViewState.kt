package app.tutorial2

import app.ui.util.ViewState

/**
 * The dialog field defaults to null, so copies that omit it carry no dialog.
 */
data class TutorialViewState(
    val isLoading: Boolean,
    val selectedTabIndex: Int,
    val tutorialSteps: List<*>,
    val currentTutorialStepIndex: Int,
    val hasStartTutorial: Boolean,
    val hasEndTutorial: Boolean,
    val showNotAvailable: Boolean,
    val showNextButton: Boolean,
    val dialog: Any? = null
) : ViewState {
    companion object {
        /**
         * The copy that the step and tab reducers call: a set bit in [mask] keeps the field at
         * that position (bit 0 isLoading ... bit 8 dialog), a clear bit takes the argument given
         * for it. The call has no argument for isLoading or dialog: a clear bit sets isLoading to
         * false and the dialog to null.
         */
        @JvmStatic
        fun `copy$default`(
            state: TutorialViewState,
            selectedTabIndex: Int,
            tutorialSteps: List<*>?,
            currentTutorialStepIndex: Int,
            hasStartTutorial: Boolean,
            hasEndTutorial: Boolean,
            showNotAvailable: Boolean,
            showNextButton: Boolean,
            mask: Int,
        ): TutorialViewState = TutorialViewState(
            if (mask and 1 != 0) state.isLoading else false,
            if (mask and 2 != 0) state.selectedTabIndex else selectedTabIndex,
            if (mask and 4 != 0) state.tutorialSteps else tutorialSteps!!,
            if (mask and 8 != 0) state.currentTutorialStepIndex else currentTutorialStepIndex,
            if (mask and 16 != 0) state.hasStartTutorial else hasStartTutorial,
            if (mask and 32 != 0) state.hasEndTutorial else hasEndTutorial,
            if (mask and 64 != 0) state.showNotAvailable else showNotAvailable,
            if (mask and 128 != 0) state.showNextButton else showNextButton,
            if (mask and 256 != 0) state.dialog else null,
        )
    }
}
