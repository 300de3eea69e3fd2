package app.map2;

import composition.ComposableLambda;

public abstract class FilterStationsLambdaCache {
    public static final ComposableLambda sharedLambda;

    static {
        ItemContentLambda second = ItemContentLambda.SECOND;
        // Created once with a fixed key so recompositions reuse this lambda.
        sharedLambda = new ComposableLambda(false, -523555403, second);
    }
}
