/*
 * Holds one shared Compose lambda, created once in the static initializer, that wraps
 * CameraScreenLambda.INSTANCE under a fixed key.
 */
package app.routes;

public abstract class CameraComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl composable;

    static {
        CameraScreenLambda cameraScreenLambda = CameraScreenLambda.INSTANCE;
        composable = new androidx.compose.runtime.internal.ComposableLambdaImpl(1208045960, false, cameraScreenLambda);
    }
}
