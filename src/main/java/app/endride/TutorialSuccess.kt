/*
 * A tutorial state that carries a step list, returns that same list as TutorialState's steps, and
 * prints itself as Success.
 */
package app.endride

import app.ride.TutorialState
import tormevan.rider.data.tutorial.TutorialStep

data class TutorialSuccess(
    val tutorialSteps: List<TutorialStep>
) : TutorialState {
    override val steps: List<TutorialStep> get() = tutorialSteps

    override fun toString(): String = "Success(tutorialSteps=$tutorialSteps)"
}
