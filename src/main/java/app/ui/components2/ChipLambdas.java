package app.ui.components2;

/**
 * Singleton chip lambda backed by ContentWrapperFactory index 2.
 */
public abstract class ChipLambdas {
    public final static L0.b Chip;

    static {
        final L0.b c = new L0.b(false, -1774972584, ContentWrapperFactory.Two);
        Chip = c;
    }
}
