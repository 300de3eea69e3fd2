package app.ui.components2;

public abstract class ToggleLambdas {
    /**
     * Stable composable singletons; the int is the fixed key given to L0.b.
     */
    public final static L0.b Collapsed;
    public final static L0.b Expanded;

    static {
        final L0.b c = new L0.b(false, 1672831138, ScreenContentFactory.Preview);
        Collapsed = c;
        final L0.b c2 = new L0.b(false, 1448912163, ScreenContentFactory.Secondary);
        Expanded = c2;
    }
}
