/*
 * Serializable form of a combined context, holding its elements as an array.
 */
package kotlin.coroutines;

import java.io.Serializable;

public final class CombinedContextSerialized implements Serializable {
    private static final long serialVersionUID = 0;
    public final CoroutineContext[] elements;

    public CombinedContextSerialized(CoroutineContext[] coroutineContextArr) {
        this.elements = coroutineContextArr;
    }

    /**
     * Rebuilds the context by adding each element in array order to the empty context; an empty
     * array yields EmptyCoroutineContext.INSTANCE.
     */
    private final Object readResolve() {
        CoroutineContext coroutineContext = EmptyCoroutineContext.INSTANCE;
        for (CoroutineContext coroutineContext2 : this.elements) {
            coroutineContext = coroutineContext.plus(coroutineContext2);
        }
        return coroutineContext;
    }
}
