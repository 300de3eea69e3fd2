/*
 * Supplies CompositeFaceDetector's single-thread executor with threads built by createThread, each
 * carrying a fixed name.
 */
package com.ixrevan.sns.internal.core.domain.facedetector;

import java.util.concurrent.ThreadFactory;

public final class CompositeFaceDetectorThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(final Runnable runnable) {
        return CompositeFaceDetector.createThread(runnable);
    }
}
