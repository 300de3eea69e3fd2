package app.routes;

import core.CameraScreens;
import localization.StringResources;

import Zg.z_2;

import java.io.File;

import kotlin.jvm.functions.Function1;

/**
 * Replays renderCameraContent. Width and height are two changed-flag words for the call, not
 * sizes.
 */
public final class ImageCaptureContent implements ph.d_2 {
    public final StringResources strings;
    public final ph.a_2 label;
    public final int requestCode;
    public final File file;
    public final int maxWidth;
    public final ph.a_2 onCancel;
    public final boolean compress;
    public final ph.a_2 onRetake;
    public final ph.a_2 onDone;
    public final ph.a_2 onNext;
    public final boolean showPreview;
    public final boolean keepAspect;
    public final Function1 onSuccess;
    public final Function1 onError;
    public final ph.a_2 title;
    public final int width;
    public final int height;

    public ImageCaptureContent(StringResources strings, ph.a_2 label, int requestCode, File file, int maxWidth, ph.a_2 onCancel, boolean compress, ph.a_2 onRetake, ph.a_2 onDone, ph.a_2 onNext, boolean showPreview, boolean keepAspect, Function1 onSuccess, Function1 onError, ph.a_2 title, int width, int height) {
        this.strings = strings;
        this.label = label;
        this.requestCode = requestCode;
        this.file = file;
        this.maxWidth = maxWidth;
        this.onCancel = onCancel;
        this.compress = compress;
        this.onRetake = onRetake;
        this.onDone = onDone;
        this.onNext = onNext;
        this.showPreview = showPreview;
        this.keepAspect = keepAspect;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.title = title;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        D0.m_2 composer = (D0.m_2) obj;
        ((Integer) obj2).getClass();
        // Only the first flag word gets bit 1; the second passes through unchanged.
        int flags = D0.d_2.h0(width | 1);
        int flags1 = D0.d_2.h0(height);
        Function1 onError = this.onError;
        ph.a_2 title = this.title;
        CameraScreens.renderCameraContent(strings, label, requestCode, file, maxWidth, onCancel, compress, onRetake, onDone, onNext, showPreview, keepAspect, onSuccess, onError, title, composer, flags, flags1);
        return z_2.a;
    }
}
