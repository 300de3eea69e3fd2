/*
 * A runnable that holds the inputs of one face detection. When run, it passes the detector,
 * bitmap, box and callback to the composite detector's static runDetection.
 */
package tasks;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.ixrevan.sns.internal.core.domain.facedetector.CompositeFaceDetector;

import kotlin.jvm.functions.Function1;

/**
 * Runs one face detection of a composite detector on its executor; kind names the call site.
 */
public final class DetectionTask implements Runnable {
    public final CompositeFaceDetector owner;
    public final Bitmap bitmap;
    public final RectF boundingBox;
    public final Function1 onResult;
    public final int kind;

    public DetectionTask(CompositeFaceDetector owner, Bitmap bitmap, RectF boundingBox, Function1 onResult, int kind) {
        this.owner = owner;
        this.bitmap = bitmap;
        this.boundingBox = boundingBox;
        this.onResult = onResult;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The owner is passed explicitly because runDetection is static; the result goes to
        // onResult.
        CompositeFaceDetector.runDetection(this.owner, this.bitmap, this.boundingBox, this.onResult);
    }
}
