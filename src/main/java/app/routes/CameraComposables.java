package app.routes;

public abstract class CameraComposables {
    public static final L0.b composable;

    static {
        CameraScreenLambda cameraScreenLambda = CameraScreenLambda.INSTANCE;
        // Holds the camera screen lambda as a composable; the key is fixed.
        composable = new L0.b(false, 1208045960, cameraScreenLambda);
    }
}
