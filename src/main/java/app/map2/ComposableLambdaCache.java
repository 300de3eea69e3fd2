package app.map2;

import composition.ComposableLambda;

public abstract class ComposableLambdaCache {
    public static final ComposableLambda sharedLambda;

    static {
        IndexedComposableLambda first = IndexedComposableLambda.FIRST;
        // Wraps the first indexed body once, so every composition reuses the same lambda object
        // and key.
        sharedLambda = new ComposableLambda(false, 1184777789, first);
    }
}
