/*
 * Declares context operations: fold over elements, get and remove by key, and merge.
 */
package kotlin.coroutines;

import lambdas.Function2;

public interface CoroutineContext {
    <R> R fold(R obj, Function2 function2);

    <E extends PaymentSelection2> E get(Key key);

    CoroutineContext minusKey(Key key);

    CoroutineContext plus(CoroutineContext coroutineContext);
}
