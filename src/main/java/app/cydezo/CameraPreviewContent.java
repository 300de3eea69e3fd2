package app.cydezo;

import app.core.PhotoCaptureComposablesKt;

/**
 * A stateless singleton. invoke shows CaptureScreen with null as the first argument and 0 as the
 * last.
 */
public final class CameraPreviewContent implements ph.f_2 {
    public static final CameraPreviewContent INSTANCE = new CameraPreviewContent();

    @Override
    public Object invoke(Object scope, Object obj, Object obj2, Object obj3) {
        invoke((a0.i_2) scope, (f4.n) obj, (D0.m_2) obj2, ((Number) obj3).intValue());
        return Zg.z_2.a;
    }

    public final void invoke(a0.i_2 composable, f4.n entry, D0.m_2 composer, int i) {
        PhotoCaptureComposablesKt.CaptureScreen(null, composer, 0);
    }
}
