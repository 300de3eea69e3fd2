/*
 * Pairs a base context key with a function, and records the root key beneath any chain of wrapped
 * ContextKey instances.
 */
package app.functions;

import kotlin.jvm.functions.Function1;

public final class ContextKey implements kotlin.coroutines.CoroutineContext.Key {
    public final Function1 block;
    public final kotlin.coroutines.CoroutineContext.Key rootKey;

    public ContextKey(kotlin.coroutines.CoroutineContext.Key baseKey, Function1 function1) {
        this.block = function1;
        // A ContextKey base gives its own rootKey, which is already unwrapped, so rootKey is never
        // itself a ContextKey.
        this.rootKey = baseKey instanceof ContextKey ? ((ContextKey) baseKey).rootKey : baseKey;
    }
}
