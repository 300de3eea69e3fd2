/*
 * Holds one composable lambda singleton, Chip. It wraps ContentWrapperFactory.Two, whose body only
 * runs the skip check and draws nothing.
 */
package app.ui.components2;

public abstract class ChipLambdas {
    public final static androidx.compose.runtime.internal.ComposableLambdaImpl Chip;

    static {
        final androidx.compose.runtime.internal.ComposableLambdaImpl c = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1774972584, false, ContentWrapperFactory.Two);
        Chip = c;
    }
}
