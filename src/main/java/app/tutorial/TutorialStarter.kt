/*
 * Writes label into the holder first, then passes a_2.a a StateSelector with index 1 and a
 * PairedStateCollector bound to that same holder.
 */
package app.tutorial

import androidx.compose.material3.internal.a_2
import app.state.StateHolder

public class TutorialStarter(
    private val holder: StateHolder,
    private val label: Any?,
    private val collector: TutorialStateCollectorHolder,
) : suspend () -> Unit {
  public override suspend fun invoke() {
    holder.setValue(label)
    a_2.a(StateSelector(holder, 1), PairedStateCollector(collector, holder))
  }
}
