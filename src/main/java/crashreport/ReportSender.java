/*
 * Sends crash reports through a Transport and tracks a 0 to 100 level for its bounded queue.
 * currentLevel() raises the level by whole elapsed intervals while the queue is full and lowers it
 * otherwise, and sendReport() wraps each report as a highest-priority event handed to the
 * transport with a k_2 listener.
 */
package crashreport;

import transport.Transport;
import transport.event.Event;
import transport.event.Priority;
import app.core2.MapBackingStore;
import androidx.camera.core.impl.k_2;
import tasks.ResultCallback;
import report.ReportData;
import settings.ReportConfig;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ReportSender {
    public final double availableCapacity;
    public final double backoffFactor;
    public int level;
    public long lastUpdated;
    public final ArrayBlockingQueue queue;
    public final long startTime;
    public final Transport transport;
    public final MapBackingStore scheduler;
    public final ThreadPoolExecutor executor;
    public final long intervalMillis;
    public final int queueCapacity;

    public ReportSender(Transport transport, ReportConfig config, MapBackingStore scheduler) {
        double availMem = config.availableCapacity;
        long intervalMillis = config.intervalSeconds * 1000L;
        this.availableCapacity = availMem;
        this.backoffFactor = config.backoffFactor;
        this.intervalMillis = intervalMillis;
        this.transport = transport;
        this.scheduler = scheduler;
        startTime = SystemClock.elapsedRealtime();
        // Capacity is truncated, so 10.7 gives 10; a value below 1 yields 0, which
        // ArrayBlockingQueue rejects with IllegalArgumentException.
        int queueSize = (int) availMem;
        queueCapacity = queueSize;
        queue = new ArrayBlockingQueue<>(queueSize);
        executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, queue);
        level = 0;
        lastUpdated = 0L;
    }

    public final int currentLevel() {
        if (lastUpdated == 0) {
            lastUpdated = System.currentTimeMillis();
        }
        // Counts whole intervals since the last change, e.g. intervalMillis 60000 and 150000 ms
        // elapsed give 2; a zero interval makes this division throw ArithmeticException.
        int elapsed = (int) ((System.currentTimeMillis() - lastUpdated) / intervalMillis);
        // With level 3 and 2 intervals, a full queue gives min(100, 5) = 5, otherwise max(0, 1) =
        // 1.
        int result = queue.size() == queueCapacity ?
                Math.min(100, level + elapsed) :
                Math.max(0, level - elapsed);
        // lastUpdated moves only when level changes, so partial intervals keep accumulating across
        // calls.
        if (level != result) {
            level = result;
            lastUpdated = System.currentTimeMillis();
        }
        return result;
    }

    public final void sendReport(final ReportData task, final ResultCallback callback) {
        String logMessage = "Sending report through Google DataTransport: " + task.name;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", logMessage, null);
        }

        // Reports sent within 2000 ms of construction are flagged as startup for the listener.
        boolean isStartup = SystemClock.elapsedRealtime() - startTime < 2000;

        final Event event = new Event(task.event, Priority.HIGHEST, null);
        k_2 listener = new k_2(this, callback, isStartup, task);
        transport.send(event, listener);
    }
}
