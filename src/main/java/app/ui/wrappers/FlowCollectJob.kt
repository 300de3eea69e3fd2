/*
 * Forwards every event emitted by the view model's event flow to the callback, one at a time.
 */
package app.ui.wrappers

suspend fun FlowCollectJob(
    stateHolder: SignUpViewModel,
    action: (SingleUIEvent) -> Unit
) {
    stateHolder.eventFlow.collect { action(it) }
}
