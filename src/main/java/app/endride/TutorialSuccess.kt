package app.endride

data class TutorialSuccess(
    val tutorialSteps: List<TutorialStep>
) : TutorialState {
    /**
     * Prints as "Success(...)" rather than the default data class name.
     */
    override fun toString(): String = "Success(tutorialSteps=$tutorialSteps)"
}
