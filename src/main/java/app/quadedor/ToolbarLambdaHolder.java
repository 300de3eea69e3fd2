package app.quadedor;

import composition.ComposableLambda;

public abstract class ToolbarLambdaHolder {
    public static final ComposableLambda CONTENT;

    static {
        ToolbarLambda lambda = ToolbarLambda.INSTANCE;
        CONTENT = new ComposableLambda(false, 149205029, lambda);
    }
}
