package app.quadedor;

import composition.ComposableLambda;

public abstract class EmptyColumnContentHolder {
    public static final ComposableLambda CONTENT;

    static {
        EmptyColumnContent lambda = EmptyColumnContent.INSTANCE;
        CONTENT = new ComposableLambda(false, 6128510, lambda);
    }
}
