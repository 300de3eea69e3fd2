package app.routes;

public abstract class RetakeComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl composable;

    static {
        CydeZoFrame cydeZoFrame = CydeZoFrame.INSTANCE;
        // Holds CydeZoFrame as a composable; the key is fixed.
        composable = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1680427551, false, cydeZoFrame);
    }
}
