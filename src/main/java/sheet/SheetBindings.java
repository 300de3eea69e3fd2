/*
 * Holds one shared ComposableLambdaImpl that wraps SheetStateInvoker.INSTANCE under a fixed key.
 */
package sheet;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SheetBindings {
    public static final ComposableLambdaImpl content = new ComposableLambdaImpl(-1207274653, false, SheetStateInvoker.INSTANCE);
}
