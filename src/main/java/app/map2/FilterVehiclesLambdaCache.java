package app.map2;

import composition.ComposableLambda;

public abstract class FilterVehiclesLambdaCache {
    public static final ComposableLambda sharedLambda;

    static {
        ItemContentLambda third = ItemContentLambda.THIRD;
        // Built once with a fixed key so the same lambda is reused across recompositions.
        sharedLambda = new ComposableLambda(false, 746195907, third);
    }
}
