/*
 * Singleton context holding no elements: fold returns the initial value, get returns null,
 * minusKey returns itself, and plus returns the other context unchanged.
 */
package kotlin.coroutines;

import java.io.Serializable;

import lambdas.Function2;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();
    private static final long serialVersionUID = 0;

    /**
     * Deserialization hands back INSTANCE, so identity checks against the singleton, such as those
     * in IndexedFunction, keep working.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override // kotlin.coroutines.CoroutineContext
    public <R> R fold(R r, Function2 function2) {
        return r;
    }

    @Override // kotlin.coroutines.CoroutineContext
    public <E extends PaymentSelection2> E get(Key key) {
        return null;
    }

    public int hashCode() {
        return 0;
    }

    @Override // kotlin.coroutines.CoroutineContext
    public CoroutineContext minusKey(Key key) {
        return this;
    }

    @Override // kotlin.coroutines.CoroutineContext
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        return coroutineContext;
    }

    public String toString() {
        return "EmptyCoroutineContext";
    }
}
