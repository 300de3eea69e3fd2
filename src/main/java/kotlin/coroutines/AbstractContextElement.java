/*
 * Base for a context element that is its own single-entry context: it keeps its key and hands
 * lookup, removal and merging to the ElementLookup and ContextMerge helpers.
 */
package kotlin.coroutines;

import app.core.ContextMerge;
import app.core.ElementLookup;

import lambdas.Function2;

public abstract class AbstractContextElement implements PaymentSelection2 {
    private final Key key;

    public AbstractContextElement(Key key) {
        this.key = key;
    }

    @Override
    public <R> R fold(R r, Function2 function2) {
        return (R) function2.invoke(r, this);
    }

    @Override
    public <E extends PaymentSelection2> E get(Key key) {
        return (E) ElementLookup.get(this, key);
    }

    @Override
    public Key getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return ElementLookup.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        return ContextMerge.plus(this, coroutineContext);
    }
}
