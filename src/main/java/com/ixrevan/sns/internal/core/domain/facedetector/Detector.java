/*
 * Contract for one face-detection backend queued in CompositeFaceDetector: lifecycle, started
 * check, name, and a detect call that may throw.
 */
package com.ixrevan.sns.internal.core.domain.facedetector;

import android.graphics.Bitmap;
import android.graphics.RectF;

public interface Detector {
    void start();

    void stop();

    FaceDetector.Result detect(Bitmap bitmap, RectF boundingBox) throws Throwable;

    boolean isStarted();

    String getName();
}
