package app.ui.corporate;

public abstract class ComposableSingletons {
    /**
     * Holds the placeholder as a shared composable lambda, built once per class load.
     */
    public static final L0.b composable = new L0.b(false, 1263203562, PlaceholderComposable.INSTANCE);
}
