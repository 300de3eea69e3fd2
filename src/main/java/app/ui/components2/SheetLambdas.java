package app.ui.components2;

/**
 * Singleton sheet lambda backed by ScreenContentFactory id 3.
 */
public abstract class SheetLambdas {
    public final static L0.b Sheet;

    static {
        final L0.b c = new L0.b(false, -898909794, ScreenContentFactory.Divider);
        Sheet = c;
    }
}
