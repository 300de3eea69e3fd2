package app.quadedor;

import android.content.Context;

import androidx.camera.core.ImageCapture;
import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import tormevan.app.ui.screens.quadedor.QuadeDorArgs;

/**
 * The damage photo's shutter (the photo capture kind, 0, of the merged ScheduledPickerAction):
 * the busy state is set, the images_tmp folder is emptied first when the arguments ask for it,
 * and a photo named after the current time is taken into it; the saved photo's path goes to
 * onSuccess, a failure to onFailure.
 */
public final class TakePhotoAction implements Function0 {
    public final Context context;
    public final QuadeDorArgs args;
    public final ImageCapture imageCapture;
    public final MutableState loadingState;
    public final Function1 onSuccess;
    public final Function1 onFailure;

    public TakePhotoAction(Context context, QuadeDorArgs args, ImageCapture imageCapture, MutableState loadingState, Function1 onSuccess, Function1 onFailure) {
        this.context = context;
        this.args = args;
        this.imageCapture = imageCapture;
        this.loadingState = loadingState;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.loadingState;
        // The state is set to true before the capture starts; the callback is given the same
        // state.
        mutableState.setValue(Boolean.TRUE);
        Context context = this.context;
        if (this.args.getClearImageFolder()) {
            File folder = new File(context.getFilesDir(), "images_tmp");
            FilesKt.deleteRecursively(folder);
            folder.mkdir();
        }
        File file = new File(context.getFilesDir(), "images_tmp/" + System.currentTimeMillis() + ".jpg");
        // The capture callback runs on the main executor of the context.
        Executor executor = ContextCompat.getMainExecutor(context);
        PhotoCaptureCallback callback = new PhotoCaptureCallback(file, false, this.onSuccess, this.onFailure, mutableState);
        this.imageCapture.takePicture(executor, callback);
        return Unit.INSTANCE;
    }
}
