package app.endride

import app.ride.TutorialState

/**
 * The end-ride sheet's tutorial before its steps have loaded.
 */
object RideLocationLoading : TutorialState {
    override fun toString(): String = "Loading"
}
