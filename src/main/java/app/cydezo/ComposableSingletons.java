/*
 * On class load, wraps the OverlayContent singleton in a ComposableLambdaImpl and exposes it as
 * lambda. It also builds a second ComposableLambdaImpl around CaptureScreenContent.
 */
package app.cydezo;

public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda;

    static {
        OverlayContent overlayContent = OverlayContent.INSTANCE;
        lambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1533316833, false, overlayContent);
        CaptureScreenContent captureScreenContent = CaptureScreenContent.INSTANCE;
        new androidx.compose.runtime.internal.ComposableLambdaImpl(1502435486, false, captureScreenContent);
    }
}
