package app.flow5;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

/**
 * Deferred read of a state value passed through a function, chosen by variant.
 */
public final class DerivedValueThunk implements Function0 {
    public final int variant;
    public final Function1 function;
    public final StateFlow source;

    public DerivedValueThunk(Function1 function, StateFlow source, int variant) {
        this.variant = variant;
        this.function = function;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Variant 0 returns the function result itself; any other variant expects that result to
        // be a StateFlow and unwraps it.
        switch (this.variant) {
            case 0:
                {
                    Object value = this.source.getValue();
                    Object invoke = this.function.invoke(value);
                    return invoke;
                }
            default:
                {
                    // the function maps the value to another state whose current value is returned
                    Object value = this.source.getValue();
                    return ((StateFlow) this.function.invoke(value)).getValue();
                }
        }
    }
}
