package app.branch;

public abstract class LambdaHolder {
    /**
     * Wraps the content lambda with a fixed key so recompositions find the same group.
     */
    public static final L0.b content = new L0.b(false, -655758421, ContentLambda.instance);
}
