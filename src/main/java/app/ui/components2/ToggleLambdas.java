package app.ui.components2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ToggleLambdas {
    /**
     * Stable composable singletons; the int is the fixed key given to ComposableLambdaImpl.
     */
    public final static ComposableLambdaImpl Collapsed;
    public final static ComposableLambdaImpl Expanded;

    static {
        final ComposableLambdaImpl c = new ComposableLambdaImpl(1672831138, false, ScreenContentFactory.Preview);
        Collapsed = c;
        final ComposableLambdaImpl c2 = new ComposableLambdaImpl(1448912163, false, ScreenContentFactory.Secondary);
        Expanded = c2;
    }
}
