/*
 * Holds one composable lambda singleton, Header. It wraps ContentWrapperFactory.Three, which draws
 * the faint black-to-transparent gradient strip.
 */
package app.ui.components2;

public abstract class HeaderLambdas {
    public final static androidx.compose.runtime.internal.ComposableLambdaImpl Header;

    static {
        final androidx.compose.runtime.internal.ComposableLambdaImpl c = new androidx.compose.runtime.internal.ComposableLambdaImpl(2094056764, false, ContentWrapperFactory.Three);
        Header = c;
    }
}
