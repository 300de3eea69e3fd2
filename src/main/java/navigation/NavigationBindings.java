/*
 * Holds one shared ComposableLambdaImpl that wraps NavigationContentRenderer.INSTANCE under a
 * fixed key.
 */
package navigation;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class NavigationBindings {
    public static final ComposableLambdaImpl content = new ComposableLambdaImpl(1235823228, false, NavigationContentRenderer.INSTANCE);
}
