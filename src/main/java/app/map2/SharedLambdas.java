/*
 * Holds three ComposableLambdaImpl objects built once at class initialization: one wraps
 * ItemContentLambda.FIRST, and two wrap IndexedComposableLambda.SECOND and THIRD. Each gets its
 * own fixed key, and callers reuse these instances.
 */
package app.map2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SharedLambdas {
    public static final ComposableLambdaImpl firstCachedLambda;
    public static final ComposableLambdaImpl secondCachedLambda;
    public static final ComposableLambdaImpl thirdCachedLambda;

    static {
        ItemContentLambda first = ItemContentLambda.FIRST;
        firstCachedLambda = new ComposableLambdaImpl(1488255859, false, first);
        IndexedComposableLambda second = IndexedComposableLambda.SECOND;
        secondCachedLambda = new ComposableLambdaImpl(1314060233, false, second);
        IndexedComposableLambda third = IndexedComposableLambda.THIRD;
        thirdCachedLambda = new ComposableLambdaImpl(-169904462, false, third);
    }
}
