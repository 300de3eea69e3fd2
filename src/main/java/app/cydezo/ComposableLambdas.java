/*
 * Wraps the CameraPreviewContent singleton once, in a static initializer, as a
 * ComposableLambdaImpl with a fixed key and false as the second argument.
 */
package app.cydezo;

public abstract class ComposableLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda;

    static {
        CameraPreviewContent content = CameraPreviewContent.INSTANCE;
        lambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1249762161, false, content);
    }
}
