/*
 * Drives a queue of face detectors whose head is the active one. Start, stop and detection
 * requests are submitted to one single-thread executor, so they run serially in submission order.
 * If detection throws, the head is stopped and removed, the next detector is started, and
 * detection is retried, until one succeeds or none is left. A head that fails to start is also
 * removed. The volatile running flag, written by start and stop on the caller's thread, decides
 * whether queued detection is done or skipped.
 */
package com.ixrevan.sns.internal.core.domain.facedetector;

import kotlin.collections.CollectionsKt;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.ixrevan.sns.internal.core.analytics.Analytics;
import com.ixrevan.sns.internal.core.analytics.AnalyticsSender;
import com.ixrevan.sns.internal.core.analytics.PrimaryAction;
import com.ixrevan.sns.internal.ff.FeatureFlags;

import kotlin.Pair;

import tasks.DetectionTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

/**
 * Composite face detector that wraps a queue of detector implementations
 * with fallback support.
 *
 * <p>Features:</p>
 * <ul>
 *   <li>Executes detection on a single dedicated thread (ExecutorService)</li>
 *   <li>Skips detection while stopped</li>
 *   <li>Supports fallback detectors (switches when the current one fails)</li>
 *   <li>Uses a named thread and logs switch events via FaceDetectorLogger and Analytics</li>
 * </ul>
 *
 * <p>The head of the queue is the active detector.</p>
 */
public final class CompositeFaceDetector implements FaceDetector {

    /**
     * Removal happens through poll in stopAndRemoveCurrent, so a detector that fails stays out of
     * the queue for the life of this object.
     */
    public final Queue<Detector> detectors;
    public final String name = "CompositeFaceDetector";
    public final ExecutorService executor;
    /**
     * Written on the caller's thread by start and stop and read on the executor thread by
     * runDetection.
     */
    public volatile boolean running;

    public CompositeFaceDetector(final Queue<Detector> detectors) {
        this.detectors = detectors;
        // The names are used only for the init log line, for example "init: [A, B]" for two
        // detectors.
        ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(detectors, 10));
        Iterator<Detector> iterator = detectors.iterator();
        while (iterator.hasNext()) {
            names.add(iterator.next().getName());
        }
        FaceDetectorLogger.logDefault(
                FaceDetectorLogger.INSTANCE,
                getName(),
                "init: " + names,
                (Throwable) null,
                4,
                (Object) null);

        // With a single worker thread, tasks run in the order they were submitted, so a start
        // submitted before a detect finishes first.
        this.executor = Executors.newSingleThreadExecutor(new CompositeFaceDetectorThreadFactory());
    }

    public static Thread createThread(final Runnable r) {
        Thread thread = new Thread(r, "CompositeFaceDetector-Thread");
        return thread;
    }

    public static void runDetection(
            final CompositeFaceDetector detector,
            final Bitmap bitmap,
            final RectF boundingBox,
            final Function1 onResult
    ) {
        // When stopped, the callback still receives Unprocessed with the original bitmap, so the
        // caller gets an answer instead of nothing.
        if (detector.running) {
            detector.detectWithFallback(bitmap, boundingBox, onResult);
        } else {
            FaceDetectorLogger.logDefault(
                    FaceDetectorLogger.INSTANCE,
                    detector.getName(),
                    "Detector stopped. Skipping.",
                    null,
                    4,
                    null
            );
            onResult.invoke(new Result.Unprocessed(bitmap));
        }
    }

    public void detectWithFallback(
            final Bitmap bitmap,
            final RectF boundingBox,
            final Function1 onResult) {
        // startCurrent starts the head if needed and returns null when the queue is empty or the
        // head failed to start; in the second case it removes that head without trying the next
        // one.
        Detector current = this.startCurrent();
        if (current == null) {
            FaceDetectorLogger.logDefault(
                    FaceDetectorLogger.INSTANCE,
                    getName(),
                    "No detector found",
                    null,
                    4,
                    null
            );
            onResult.invoke(new Result.Unprocessed(bitmap));
        } else {
            FaceDetector.Result result;
            try {
                result = current.detect(bitmap, boundingBox);
            } catch (Throwable error) {
                FaceDetectorLogger.INSTANCE.log(getName(), "Failed to process image", error);
                // Example with queue [A, B]: A throws, so A is removed, B is started and detection
                // recurses on B. If B also throws, the queue is empty, switchDetector returns
                // false, and the result is Unprocessed. Each failure removes one detector, so
                // recursion depth is bounded by the queue size.
                if (this.switchDetector()) {
                    detectWithFallback(bitmap, boundingBox, onResult);
                } else {
                    onResult.invoke(new Result.Unprocessed(bitmap));
                }
                // Returning here keeps onResult from being called a second time after the fallback
                // path has already called it.
                return;
            }
            // An exception thrown by onResult is not treated as a detector failure and does not
            // trigger a switch.
            onResult.invoke(result);
        }
    }

    public static void runStart(CompositeFaceDetector detector) {
        Detector current = detector.startCurrent();
        // trackSwitch ignores null, so no analytics event is sent when nothing could be started.
        detector.trackSwitch(current, "start");
    }

    public Detector startCurrent() {
        Detector current = this.detectors.peek();
        if (current == null) {
            FaceDetectorLogger.logDefault(
                    FaceDetectorLogger.INSTANCE,
                    getName(),
                    "No detector to start",
                    null,
                    4,
                    null);
            return null;
        }

        // A head that is already started is returned as is, so repeated calls do not restart it.
        if (!current.isStarted()) {
            try {
                current.start();
                FaceDetectorLogger.logDefault(
                        FaceDetectorLogger.INSTANCE,
                        getName(),
                        current.getName() + " started successfully",
                        null,
                        4,
                        null);
            } catch (Throwable error) {
                FaceDetectorLogger.INSTANCE.log(getName(), "Error happened while starting " + current.getName(), error);
                // The detector that failed to start is stopped and dropped, so the next call finds
                // the following detector at the head.
                this.stopAndRemoveCurrent();
                current = null;
            }
        }

        return current;
    }

    public static void runStop(CompositeFaceDetector detector) {
        detector.stopCurrent();
    }

    /**
     * Stops the head but keeps it queued, so a later start restarts the same detector.
     */
    public void stopCurrent() {
        try {
            Detector current = this.detectors.peek();
            if (current != null) {
                current.stop();
            }

            FaceDetectorLogger.logDefault(
                    FaceDetectorLogger.INSTANCE,
                    this.getName(),
                    (current != null ? current.getName() : null) + " stopped successfully",
                    null,
                    4,
                    null);
        } catch (Throwable error) {
            FaceDetectorLogger.INSTANCE.log(this.getName(), "Error happened while stopping detector", error);
        }

    }

    public void stopAndRemoveCurrent() {
        try {
            Detector current = this.detectors.peek();
            // poll removes the same head that peek returned before stop is called, so the detector
            // is dropped even if its stop throws. peek is kept only for the name in the log
            // message.
            Detector removed = this.detectors.poll();
            if (removed != null) {
                removed.stop();
            }

            FaceDetectorLogger.logDefault(
                    FaceDetectorLogger.INSTANCE,
                    this.getName(),
                    (current != null ? current.getName() : null) + " stopped and removed successfully",
                    null,
                    4,
                    null);
        } catch (Throwable error) {
            FaceDetectorLogger.INSTANCE.log(this.getName(), "Error happened while stopping and removing detector", error);
        }

    }

    public boolean switchDetector() {
        // Switching happens only when the queue is non-empty and the detector feature flag is not
        // enabled; with the flag enabled, the failing head stays in place and the caller gets
        // Unprocessed.
        if (this.detectors.size() != 0 && !FeatureFlags.INSTANCE.detectorFlags().isEnabled()) {
            this.stopAndRemoveCurrent();
            Detector current = this.startCurrent();
            this.trackSwitch(current, "switch");
            // True only when a next detector exists and started successfully.
            return current != null;
        } else {
            FaceDetectorLogger.logDefault(
                    FaceDetectorLogger.INSTANCE,
                    this.getName(),
                    "Face detector switching disabled with FF",
                    null,
                    4,
                    null);
            return false;
        }
    }

    /**
     * Sends a face-detection event whose parameters are the detector's name and the reason as a
     * key with value 1, for example detector B with switch set to 1.
     */
    public void trackSwitch(final Detector detector, final String reason) {
        if (detector == null) {
            return;
        }

        AnalyticsSender.send(Analytics.getInstance()
                .forAction(PrimaryAction.FaceDetection)
                .build()
                .withParams(
                        new Pair("detector", detector.getName()),
                        new Pair(reason, 1)
                ), false, 1, null);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void start(){

        FaceDetectorLogger.logDefault(
                FaceDetectorLogger.INSTANCE,
                getName(),
                "start: d=" + this.detectors.size(),
                (Throwable) null,
                4,
                (Object) null);
        // The flag is set at once on the caller's thread, so detection tasks that were queued
        // earlier but have not yet run are also processed.
        this.running = true;
        this.executor.submit(new FaceDetectorTask(this, 1));
    }

    @Override
    public void stop(){

        FaceDetectorLogger.logDefault(
                FaceDetectorLogger.INSTANCE,
                getName(),
                "stop: d=" + this.detectors.size(),
                (Throwable)null, 4, (Object)null);
        // Likewise, detection tasks still queued when stop is called see false and report
        // Unprocessed.
        this.running = false;
        this.executor.submit(new FaceDetectorTask(this, 0));
    }

    @Override
    public void detect(
            Bitmap bitmap,
            RectF boundingBox,
            Function1 onResult
    ) {
        // Detection is queued behind any pending start or stop task on the same thread.
        this.executor.submit(new DetectionTask(this, bitmap, boundingBox, onResult, 6));
    }
}
