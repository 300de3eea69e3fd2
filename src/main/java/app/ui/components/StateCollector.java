package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Collects a flow into state from composed code: the state follows the flow while the caller
 * stays in the composition.
 */
public final class StateCollector {

    /**
     * The state flow's values as state, starting at its current value.
     */
    public static MutableState collectAsState(StateFlow flow, Composer composer) {
        return CollectedStateKt.collectedState(flow, flow.getValue(), composer, 0);
    }

    /**
     * The flow's values as state, starting at initial until the flow emits; changed carries the
     * caller's change bits of flow and initial.
     */
    public static MutableState collectWithInitial(Flow flow, Object initial, Composer composer, int changed) {
        return CollectedStateKt.collectedState(flow, initial, composer, changed & 126);
    }
}
