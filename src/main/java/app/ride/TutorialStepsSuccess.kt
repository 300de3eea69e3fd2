package app.ride

/**
 * Overridden so the printed name is plain "Success" rather than the full class name.
 */
data class TutorialStepsSuccess(val tutorialSteps: List<Any>) : TutorialState {
    override fun toString(): String = "Success(tutorialSteps=$tutorialSteps)"
}
