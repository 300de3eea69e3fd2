/*
 * Returns a copy of a CalendarUiState with Pair(value, source) stored in one slot, for use as a
 * state update function. Kinds 1 and 5 put the pair in the third copy argument; kinds 0, 2, 3 and
 * 4 and any other value put it in the second.
 */
package app.velnolia;

import app.ui.pricing.CalendarMonth;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;

public final class StateReducer implements Function1 {

    /**
     * Only kinds 1 and 5 give a different result; all other branches are identical.
     */
    public final int kind;
    public final String value;
    public final CalendarMonth source;

    public StateReducer(String value, CalendarMonth source, int kind) {
        this.kind = kind;
        this.value = value;
        this.source = source;
    }

    @Override
    public final Object invoke(Object state) {
        // The argument must be a CalendarUiState or the cast throws ClassCastException; every
        // branch passes null for the other object arguments and false for the boolean.
        switch (this.kind) {
            case 0: {
                return CalendarUiState.copy((CalendarUiState) state, null, new Pair(this.value, this.source), null, null, null, false, 243);
            }
            case 1: {
                return CalendarUiState.copy((CalendarUiState) state, null, null, new Pair(this.value, this.source), null, null, false, 247);
            }
            case 2: {
                return CalendarUiState.copy((CalendarUiState) state, null, new Pair(this.value, this.source), null, null, null, false, 243);
            }
            case 3: {
                return CalendarUiState.copy((CalendarUiState) state, null, new Pair(this.value, this.source), null, null, null, false, 243);
            }
            case 4: {
                return CalendarUiState.copy((CalendarUiState) state, null, new Pair(this.value, this.source), null, null, null, false, 243);
            }
            case 5: {
                return CalendarUiState.copy((CalendarUiState) state, null, null, new Pair(this.value, this.source), null, null, false, 247);
            }
            default: {
                return CalendarUiState.copy((CalendarUiState) state, null, new Pair(this.value, this.source), null, null, null, false, 243);
            }
        }
    }
}
