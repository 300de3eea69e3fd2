/*
 * Routes face-detector messages to the shared Log under the FaceDetector tag, passing the detector
 * name, message and error. logDefault takes a flag word, and every call in CompositeFaceDetector
 * passes 4, so the error it gives there is always dropped.
 */
package com.ixrevan.sns.internal.core.domain.facedetector;

import com.ixrevan.sns.internal.log.Log;

public final class FaceDetectorLogger {
    public static final FaceDetectorLogger INSTANCE = new FaceDetectorLogger();

    /**
     * Bit 4 of {@code defaults} drops the error argument.
     */
    public static void logDefault(FaceDetectorLogger logger, String detector, String message, Throwable error,
            int defaults, Object marker) {
        if ((defaults & 4) != 0) {
            error = null;
        }

        // The marker argument plays no part in the output.
        logger.log(detector, message, error);
    }

    public final void log(String detector, String message, Throwable error) {
        Log.INSTANCE.forTag("FaceDetector").d(detector, message, error);
    }

}
