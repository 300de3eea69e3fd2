/*
 * Holds one ComposableLambda, built once at class load around ComposeLambda.instance, so every
 * user shares the same object.
 */
package app.scancode;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableSingletons {
    public static final ComposableLambda composableLambda;

    static {
        ComposeLambda lambda = ComposeLambda.instance;
        composableLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(837805402, false, lambda);
    }
}
