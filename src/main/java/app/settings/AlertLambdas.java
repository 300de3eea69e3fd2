/*
 * Holds three composable lambdas built once at class load, wrapping the PreviewContent instances
 * with indices 5, 6 and 7; each has its own fixed group key, and false marks it untracked.
 */
package app.settings;

public abstract class AlertLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl primaryHolder = new androidx.compose.runtime.internal.ComposableLambdaImpl(364257093, false, PreviewContent.sixth);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondaryHolder = new androidx.compose.runtime.internal.ComposableLambdaImpl(70331818, false, PreviewContent.seventh);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl tertiaryHolder = new androidx.compose.runtime.internal.ComposableLambdaImpl(-146893741, false, PreviewContent.eighth);
}
