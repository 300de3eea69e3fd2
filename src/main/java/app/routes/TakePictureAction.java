/*
 * Click action that takes one CameraX photo into a new file under the app's images_tmp folder,
 * named by the current time in milliseconds. It sets loading to true first, then hands the file,
 * an orientation flag, both callbacks and loading to an ImageSaveCallback, which runs on the main
 * executor. That callback reports the saved path or the error, and resets loading on failure.
 */
package app.routes;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import android.content.Context;

import androidx.camera.core.ImageCapture;

import java.io.File;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TakePictureAction implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final int mode;
    public final boolean mirror;
    public final ImageCapture imageCapture;
    public final MutableState loading;
    public final Function1 onSaved;
    public final Function1 onError;

    public TakePictureAction(Context context, int mode, boolean mirror, ImageCapture imageCapture, MutableState loading, Function1 onSaved, Function1 onError) {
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
            kotlin.io.FilesKt.deleteRecursively(tmp);
            tmp.mkdir();
        }
        // Example: a time of 1000 ms gives images_tmp/1000.jpg inside the app's files directory.
        File file = new File(context.getFilesDir(), Intrinsics.stringPlus("images_tmp/", System.currentTimeMillis() + ".jpg"));
        // The saver gets the opposite of mirror, so mirror false means orientation is corrected.
        boolean mirror = !this.mirror;
        loading.setValue(true);
        Executor e = androidx.core.content.ContextCompat.getMainExecutor(context);
        ImageSaveCallback callback = new ImageSaveCallback(file, mirror, onSaved, onError, loading);
        imageCapture.takePicture(e, callback);
        return Unit.INSTANCE;
    }
}
