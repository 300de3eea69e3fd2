/*
 * Singleton four-argument Compose lambda that uses only its third argument, the Composer, to call
 * renderCameraScreen with a null first argument and a zero changed mask. The fourth argument must
 * be a Number.
 */
package app.routes;

import app.core.CameraComposables;

import kotlin.Unit;

public final class CameraScreenLambda implements kotlin.jvm.functions.Function4 {
    public static final CameraScreenLambda INSTANCE = new CameraScreenLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        ((Number) obj4).intValue();
        CameraComposables.renderCameraScreen(null, composer, 0);
        return Unit.INSTANCE;
    }
}
