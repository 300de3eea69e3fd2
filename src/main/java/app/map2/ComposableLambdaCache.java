/*
 * Holds one ComposableLambdaImpl that wraps IndexedComposableLambda.FIRST, built once at class
 * initialization and shared by every caller.
 */
package app.map2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaCache {
    public static final ComposableLambdaImpl sharedLambda;

    static {
        IndexedComposableLambda first = IndexedComposableLambda.FIRST;
        sharedLambda = new ComposableLambdaImpl(1184777789, false, first);
    }
}
