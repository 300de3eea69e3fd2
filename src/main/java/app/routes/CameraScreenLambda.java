package app.routes;

import core.CameraScreens;

import Zg.z_2;

/**
 * Composable body that renders the camera screen with default arguments; only the composer is
 * used.
 */
public final class CameraScreenLambda implements ph.f_2 {
    public static final CameraScreenLambda INSTANCE = new CameraScreenLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        D0.m_2 composer = (D0.m_2) obj3;
        ((Number) obj4).intValue();
        CameraScreens.renderCameraScreen(null, composer, 0);
        return z_2.a;
    }
}
