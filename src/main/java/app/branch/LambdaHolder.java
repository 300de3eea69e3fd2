/*
 * Holds one shared, untracked composable lambda that wraps ContentLambda under a fixed key.
 */
package app.branch;

public abstract class LambdaHolder {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl content = new androidx.compose.runtime.internal.ComposableLambdaImpl(-655758421, false, ContentLambda.instance);
}
