package app.render

import gestures.TapGestures
import pointer.AwaitPointerEventScope
import pointer.PointerEventPass

// Waits for a press and its release, then runs the callback.
class InitialStateWaiter(private val callback: ConversationUpdate) {
    suspend operator fun invoke(scope: AwaitPointerEventScope) {
        TapGestures.awaitFirstDown(scope, 1)
        // Callback fires only when the press ends in a release; a cancel yields null and nothing
        // runs.
        TapGestures.waitForUpOrCancellation(scope, PointerEventPass.Initial)?.let {
            callback()
        }
    }
}
