package app.ride

import tormevan.rider.data.tutorial.TutorialStep

/**
 * State of a ride tutorial as a screen reads it; the loaded variants carry the tutorial steps.
 */
interface TutorialState {
    /** The steps of a loaded tutorial; null while it loads. */
    val steps: List<TutorialStep>? get() = null
}
