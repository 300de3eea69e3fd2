/*
 * Runnable that CompositeFaceDetector submits to its executor, so that starting or stopping the
 * head detector runs on the detection thread, in order with queued detection work.
 */
package com.ixrevan.sns.internal.core.domain.facedetector;

/**
 * Action 0 stops the current detector; any other value starts it.
 */
public final class FaceDetectorTask implements Runnable {
    public final int action;
    public final CompositeFaceDetector owner;

    public FaceDetectorTask(CompositeFaceDetector owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                CompositeFaceDetector.runStop(this.owner);
                return;
            default:
                // start passes 1, which lands here; any non-zero action starts the head.
                CompositeFaceDetector.runStart(this.owner);
        }
    }
}
