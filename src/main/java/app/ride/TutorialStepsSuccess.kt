/*
 * Tutorial state holding the loaded steps, with a toString that prints them as Success.
 */
package app.ride

import tormevan.rider.data.tutorial.TutorialStep

data class TutorialStepsSuccess(val tutorialSteps: List<TutorialStep>) : TutorialState {
    override fun toString(): String = "Success(tutorialSteps=$tutorialSteps)"
}
