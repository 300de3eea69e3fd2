package app.map2;

import composition.ComposableLambda;

public abstract class ModeLambdaCache {
    public static final ComposableLambda sharedLambda;

    static {
        IndexedComposableLambda fourth = IndexedComposableLambda.FOURTH;
        // Built once with a fixed key; the fourth body draws nothing.
        sharedLambda = new ComposableLambda(false, 433136859, fourth);
    }
}
