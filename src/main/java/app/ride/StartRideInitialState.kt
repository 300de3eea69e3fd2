package app.ride

/**
 * The start-ride screen's tutorial before its steps have loaded.
 */
object StartRideInitialState : TutorialState {
    override fun toString(): String = "Loading"
}
