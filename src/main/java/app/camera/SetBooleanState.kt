package app.camera

import androidx.compose.runtime.MutableState

/**
 * Writes each Boolean it is given into [state] (kinds 6 and 7 of the merged
 * app.checkout.StateUpdater: the camera preview's both-cameras and flash-unit flags).
 */
class SetBooleanState(private val state: MutableState<Any?>) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        state.value = p as Boolean
        return Unit
    }
}
