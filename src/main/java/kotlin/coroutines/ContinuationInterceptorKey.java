/*
 * Singleton key under which a ContinuationInterceptor is looked up.
 */
package kotlin.coroutines;

public final class ContinuationInterceptorKey implements Key {
    public static final ContinuationInterceptorKey INSTANCE = new ContinuationInterceptorKey();
}
