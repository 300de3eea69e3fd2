/*
 * Holds one ComposableLambdaImpl wrapping ItemContentLambda.THIRD, created when the class
 * initializes and shared afterwards.
 */
package app.map2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class FilterVehiclesLambdaCache {
    public static final ComposableLambdaImpl sharedLambda;

    static {
        ItemContentLambda third = ItemContentLambda.THIRD;
        sharedLambda = new ComposableLambdaImpl(746195907, false, third);
    }
}
