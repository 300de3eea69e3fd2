package app.map2;

import composition.ComposableLambda;

/**
 * Builds three composable lambdas once, each with its own fixed key, so recompositions reuse the
 * same objects.
 */
public abstract class SharedLambdas {
    public static final ComposableLambda firstCachedLambda;
    public static final ComposableLambda secondCachedLambda;
    public static final ComposableLambda thirdCachedLambda;

    static {
        ItemContentLambda first = ItemContentLambda.FIRST;
        // Each key must stay unique and unchanged, as the composer uses it to match groups across
        // recompositions.
        firstCachedLambda = new ComposableLambda(false, 1488255859, first);
        IndexedComposableLambda second = IndexedComposableLambda.SECOND;
        secondCachedLambda = new ComposableLambda(false, 1314060233, second);
        IndexedComposableLambda third = IndexedComposableLambda.THIRD;
        thirdCachedLambda = new ComposableLambda(false, -169904462, third);
    }
}
