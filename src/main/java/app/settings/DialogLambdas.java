/*
 * Wraps two content objects in composable lambdas at class load, DialogContent.instance and
 * SheetContent.instance (which draws the map placeholder), each under its own fixed key.
 */
package app.settings;

public abstract class DialogLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl firstHolder = new androidx.compose.runtime.internal.ComposableLambdaImpl(680227676, false, DialogContent.instance);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondHolder = new androidx.compose.runtime.internal.ComposableLambdaImpl(252892670, false, SheetContent.instance);
}
