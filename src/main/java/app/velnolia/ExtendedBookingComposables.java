/*
 * Holds one composable lambda, built once when the class loads, whose body is the shared
 * LoadingContent instance.
 */
package app.velnolia;

public abstract class ExtendedBookingComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl content;

    static {
        LoadingContent loadingContent = LoadingContent.INSTANCE;
        content = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1260356169, false, loadingContent);
    }
}
