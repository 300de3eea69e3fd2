/*
 * Restart lambda that redraws renderPageIndicator with the stored width and height. The changed
 * mask is flags with 1 ORed in, so flags 4 becomes 5 before updateChangedFlags.
 */
package app.routes;

import app.core.CameraComposables;

import kotlin.Unit;

public final class ImageSizeContent implements kotlin.jvm.functions.Function2 {
    public final int width;
    public final int height;
    public final int flags;

    public ImageSizeContent(int width, int height, int flags) {
        this.width = width;
        this.height = height;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        CameraComposables.renderPageIndicator(width, height, composer, i);
        return Unit.INSTANCE;
    }
}
