package app.cydezo;

public abstract class ComposableLambdas {
    public static final L0.b lambda;

    static {
        CameraPreviewContent content = CameraPreviewContent.INSTANCE;
        // Wraps the shared CameraPreviewContent instance once, when the class is initialized.
        lambda = new L0.b(false, -1249762161,  content);
    }
}
