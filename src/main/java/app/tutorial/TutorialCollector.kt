/*
 * Passes each emitted ConnectionConfig to the runner together with the holder's state, which is
 * read and cast to ConfigState on every call.
 */
package app.tutorial

import app.state.StateHolder

internal class TutorialCollector(
    private val runner: TutorialTaskRunner,
    private val stateHolder: StateHolder,
) : suspend (ConnectionConfig) -> Unit {
  public override suspend fun invoke(`value`: ConnectionConfig) {
    val configState = stateHolder.state as ConfigState
    runner(configState, `value`)
  }
}
