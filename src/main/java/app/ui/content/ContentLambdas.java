package app.ui.content;

import L0.b;

public abstract class ContentLambdas {
    /**
     * Held statically so every navigation to this destination reuses one lambda.
     */
    public static final b composableLambda = new b(false, -1175587365, ContentLambda.INSTANCE);
}
