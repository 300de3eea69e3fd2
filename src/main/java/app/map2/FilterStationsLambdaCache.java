/*
 * Holds one ComposableLambdaImpl wrapping ItemContentLambda.SECOND, created once at class
 * initialization and shared by all callers.
 */
package app.map2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class FilterStationsLambdaCache {
    public static final ComposableLambdaImpl sharedLambda;

    static {
        ItemContentLambda second = ItemContentLambda.SECOND;
        sharedLambda = new ComposableLambdaImpl(-523555403, false, second);
    }
}
