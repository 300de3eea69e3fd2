/*
 * Runs the action for every state value. StateFlow collection never completes, so only
 * cancellation stops it.
 */
package app.ui.util

import kotlinx.coroutines.flow.StateFlow

class FlowCollectJob constructor(
    private val bundle: StateFlow<*>,
    private val action: () -> Unit,
) {
    suspend fun run() {
        bundle.collect {
            action()
        }
    }
}
