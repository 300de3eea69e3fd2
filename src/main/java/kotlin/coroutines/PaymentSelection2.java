/*
 * A context element: a context that also exposes the key identifying it.
 */
package kotlin.coroutines;

public interface PaymentSelection2 extends CoroutineContext {
    Key getKey();
}
