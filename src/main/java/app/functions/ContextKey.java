package app.functions;

import kotlin.jvm.functions.Function1;

public final class ContextKey implements eh.i_2 {
    public final Function1 block;
    public final eh.i_2 rootKey;

    public ContextKey(eh.i_2 baseKey, Function1 function1) {
        this.block = function1;
        // Flattens nesting so rootKey is never itself a ContextKey.
        this.rootKey = baseKey instanceof ContextKey ? ((ContextKey) baseKey).rootKey : baseKey;
    }
}
