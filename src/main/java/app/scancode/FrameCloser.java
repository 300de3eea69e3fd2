package app.scancode;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Closes the analysed camera frame once the barcode task on it completes: kind 0 of the merged
 * app.scancode.CompletionCallback, whose other kinds are the push messaging services' own.
 */
public final class FrameCloser implements OnCompleteListener {
    public final ImageProxy frame;

    public FrameCloser(ImageProxy frame) {
        this.frame = frame;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        this.frame.close();
    }
}
