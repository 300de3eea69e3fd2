package app.cydezo;

public abstract class ComposableSingletons {
    public static final L0.b lambda;

    static {
        OverlayContent overlayContent = OverlayContent.INSTANCE;
        // lambda holds the wrapper around the shared OverlayContent instance.
        lambda = new L0.b(false, -1533316833,  overlayContent);
        CaptureScreenContent captureScreenContent = CaptureScreenContent.INSTANCE;
        new L0.b(false, 1502435486,  captureScreenContent);
    }
}
