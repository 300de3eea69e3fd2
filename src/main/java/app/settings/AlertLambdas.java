package app.settings;

public abstract class AlertLambdas {
    /**
     * Each holder wraps one preview index with a fixed key, indices 5 to 7.
     */
    public static final composable.ComposableLambda primaryHolder = new composable.ComposableLambda(false, 364257093, PreviewContent.sixth);
    public static final composable.ComposableLambda secondaryHolder = new composable.ComposableLambda(false, 70331818, PreviewContent.seventh);
    public static final composable.ComposableLambda tertiaryHolder = new composable.ComposableLambda(false, -146893741, PreviewContent.eighth);
}
