/*
 * Builds five composable lambdas at class load over PreviewContent indices 0 to 4, each under its
 * own fixed group key; only the one over index 0, which draws an icon, is kept in a field.
 */
package app.settings;

public abstract class ButtonLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl buttonLambdaHolder = new androidx.compose.runtime.internal.ComposableLambdaImpl(-460777500, false, PreviewContent.first);
    static {
        new androidx.compose.runtime.internal.ComposableLambdaImpl(741088751, false, PreviewContent.second);
        new androidx.compose.runtime.internal.ComposableLambdaImpl(337978242, false, PreviewContent.third);
        new androidx.compose.runtime.internal.ComposableLambdaImpl(957945807, false, PreviewContent.fourth);
        new androidx.compose.runtime.internal.ComposableLambdaImpl(-814816706, false, PreviewContent.fifth);
    }
}
