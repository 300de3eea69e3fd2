/*
 * Adapts a four-argument navigation destination callback into a call to CaptureScreen. The untyped
 * invoke casts its arguments, calls the typed invoke and returns Unit. The typed invoke ignores
 * the animation scope, the back-stack entry and the incoming flags, and always passes null and 0.
 */
package app.cydezo;

import app.core.PhotoCaptureComposablesKt;

public final class CameraPreviewContent implements kotlin.jvm.functions.Function4 {
    public static final CameraPreviewContent INSTANCE = new CameraPreviewContent();

    @Override
    public Object invoke(Object scope, Object obj, Object obj2, Object obj3) {
        invoke((androidx.compose.animation.AnimatedContentScope) scope, (androidx.navigation.NavBackStackEntry) obj, (androidx.compose.runtime.Composer) obj2, ((Number) obj3).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.animation.AnimatedContentScope composable, androidx.navigation.NavBackStackEntry entry, androidx.compose.runtime.Composer composer, int i) {
        PhotoCaptureComposablesKt.CaptureScreen(null, composer, 0);
    }
}
