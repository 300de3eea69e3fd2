/*
 * Holds one ComposableLambdaImpl wrapping IndexedComposableLambda.FOURTH, whose content draws
 * nothing; created once at class initialization.
 */
package app.map2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ModeLambdaCache {
    public static final ComposableLambdaImpl sharedLambda;

    static {
        IndexedComposableLambda fourth = IndexedComposableLambda.FOURTH;
        sharedLambda = new ComposableLambdaImpl(433136859, false, fourth);
    }
}
