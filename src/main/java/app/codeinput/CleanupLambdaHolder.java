package app.codeinput;

import composition.ComposableLambda;

public abstract class CleanupLambdaHolder {
    public static final ComposableLambda CONTENT;

    static {
        CleanupLambda lambda = CleanupLambda.INSTANCE;
        CONTENT = new ComposableLambda(false, 1005502368, lambda);
    }
}
