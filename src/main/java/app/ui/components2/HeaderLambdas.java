package app.ui.components2;

/**
 * Singleton header lambda that draws the gradient of ContentWrapperFactory index 3.
 */
public abstract class HeaderLambdas {
    public final static L0.b Header;

    static {
        final L0.b c = new L0.b(false, 2094056764, ContentWrapperFactory.Three);
        Header = c;
    }
}
