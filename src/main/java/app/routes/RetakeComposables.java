package app.routes;

public abstract class RetakeComposables {
    public static final L0.b composable;

    static {
        CydeZoFrame cydeZoFrame = CydeZoFrame.INSTANCE;
        // Holds CydeZoFrame as a composable; the key is fixed.
        composable = new L0.b(false, -1680427551, cydeZoFrame);
    }
}
