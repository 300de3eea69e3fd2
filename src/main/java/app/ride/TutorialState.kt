package app.ride

/**
 * State of a ride tutorial as a screen reads it; the loaded variants carry the tutorial steps.
 */
interface TutorialState
