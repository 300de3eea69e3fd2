package app.routes;

import D0.e0_2;

import kotlin.Unit;

import android.content.Context;

import androidx.camera.core.ImageCapture;

import java.io.File;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

import y.A_2;

/**
 * Captures a photo into the temporary images folder and sets loading until the callback reports
 * back.
 */
public final class TakePictureAction implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final int mode;
    public final boolean mirror;
    public final ImageCapture imageCapture;
    public final e0_2 loading;
    public final Function1 onSaved;
    public final Function1 onError;

    public TakePictureAction(Context context, int mode, boolean mirror, ImageCapture imageCapture, e0_2 loading, Function1 onSaved, Function1 onError) {
        this.context = context;
        this.mode = mode;
        this.mirror = mirror;
        this.imageCapture = imageCapture;
        this.loading = loading;
        this.onSaved = onSaved;
        this.onError = onError;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        // Mode 1 starts from an emptied temporary image folder
        if (mode == 1) {
            File tmp = new File(context.getFilesDir(), "images_tmp");
            lh.h_2.b(tmp);
            tmp.mkdir();
        }
        // The file name is the current time in milliseconds, so two captures in the same
        // millisecond would use the same file.
        File file = new File(context.getFilesDir(), A_2.e("images_tmp/", System.currentTimeMillis() + ".jpg"));
        // The flag is inverted before it is passed on as the callback's orientation setting.
        boolean mirror = !this.mirror;
        // Loading is set before the capture and cleared only on failure; on success, onSaved is
        // responsible.
        loading.setValue(true);
        // The callback runs on the context's main executor.
        Executor e = b2.g_2.e(context);
        ImageSaveCallback callback = new ImageSaveCallback(file, mirror, onSaved, onError, loading);
        imageCapture.takePicture(e, callback);
        return Unit.INSTANCE;
    }
}
