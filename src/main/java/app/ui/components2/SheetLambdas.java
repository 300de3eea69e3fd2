/*
 * Holds one composable lambda singleton, Sheet. It wraps ScreenContentFactory.Divider, whose body
 * draws nothing and only handles skipping.
 */
package app.ui.components2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SheetLambdas {
    public final static ComposableLambdaImpl Sheet;

    static {
        final ComposableLambdaImpl c = new ComposableLambdaImpl(-898909794, false, ScreenContentFactory.Divider);
        Sheet = c;
    }
}
