/*
 * Forwards each config-and-value pair to the collector, along with the holder's current state cast
 * to ConfigState.
 */
package app.tutorial

import app.state.StateHolder

internal class PairedStateCollector(
    private val collector: TutorialStateCollectorHolder,
    private val stateHolder: StateHolder,
) : suspend (Pair<ConnectionConfig, Any?>) -> Unit {
  public override suspend fun invoke(`value`: Pair<ConnectionConfig, Any?>) {
    collector(stateHolder.state as ConfigState, `value`.first, `value`.second)
  }
}
