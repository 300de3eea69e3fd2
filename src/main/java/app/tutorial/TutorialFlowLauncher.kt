/*
 * On each invocation, passes a_2.a a StateSelector over the holder with index 0 and a
 * TutorialCollector that feeds the runner.
 */
package app.tutorial

import androidx.compose.material3.internal.a_2
import app.state.StateHolder

public class TutorialFlowLauncher(
    private val runner: TutorialTaskRunner,
    private val stateHolder: StateHolder,
) : suspend () -> Unit {
  public override suspend fun invoke() {
    a_2.a(StateSelector(stateHolder, 0), TutorialCollector(runner, stateHolder))
  }
}
