/*
 * Holds one static composable lambda around ContentLambda.instance, created once when the class
 * loads.
 */
package app.ui.errors;

public abstract class ComposeCache {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl cache = new androidx.compose.runtime.internal.ComposableLambdaImpl(1683062810, false, ContentLambda.instance);
}
