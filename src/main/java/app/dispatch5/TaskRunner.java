/*
 * Dispatches many unrelated small jobs from one Runnable: the constructor stores an integer kind
 * and two untyped slots, and run() switches on kind and casts payload and holder to the types that
 * branch expects. The branches cover measurement consent, trigger and session handling, coroutine
 * and future completion, worker start-up and foreground notification updates, aggregation of
 * on-device detection latency histograms, and one long measurement start-up routine. Callers must
 * pair each kind with matching object types, because a wrong pairing fails only at the cast inside
 * run(). Kind 2 reuses the same instance by writing each next queued task into payload, and kind
 * 17 can post itself again.
 */
package app.dispatch5;

import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.work.Worker;

import barcode.AggregateTask;
import barcode.BucketMap;
import barcode.EventType;
import barcode.HistogramStore;
import barcode.KeyCollection;
import app.core.ObjectEncoder;
import app.core.PriceTier;
import app.core.RandomAccessWrapper;
import app.core.RideConfig;
import app.core.ScheduleOptions;
import app.core.TaxiRouteScreenKt;
import app.core.TimestampHolder;
import barcode.TimestampSnapshot;
import barcode.ValueList;

import binder.BinderProxy;

import checks.NullChecks;

import com.google.android.gms.internal.measurement.A_2;
import com.google.android.gms.internal.measurement.M_2;
import com.google.android.gms.internal.measurement.O3_2;
import com.google.android.gms.internal.measurement.V_2;
import com.google.android.gms.internal.measurement.z_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import compat.ResourceColors;

import concurrent.ExecutorHolder;
import concurrent.Threads;

import config.AppConfig;

import connection.IntentInfo;

import contexts.EmptyContext;

import coroutines.CancellableTask;
import app.functions.CoroutineLauncher;
import coroutines.Outcome;
import coroutines.TaskHandle;

import app.media.matroska.CrashReportingInit;

import dispatch.DispatchCallback;
import dispatch.EventBatch;
import dispatch.EventDispatcher;

import envelopes.EventEnvelope;

import face.FaceEventType;
import face.FaceHistogram;
import face.FaceSession;
import face.KeySetView;
import face.ListView;
import face.ModelType;
import app.ui.components.PaymentOptions;
import app.ui.components.PaymentResult;
import face.SummaryStats;

import foreground.ForegroundUpdateTask;
import foreground.ForegroundUpdater;
import foreground.ForegroundWorker;
import foreground.ReleasableLock;

import futures.CancelledResult;
import futures.ResultFuture;

import link.confirm.MultiTypeHolder;

import app.ui2.ObjectHolder;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.RandomAccess;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import keys.KeyFactory;

import launch.TaskLauncher;

import loaders.LiveDataHolder;

import loading.ObserverHandle;

import measurement.ActionTask;
import measurement.AppInfo;
import measurement.AppSettings;
import measurement.BackgroundTask;
import measurement.ChannelLogger;
import app.support2.ComponentAdapter;
import measurement.ConfigKey;
import measurement.ConsentListener;
import measurement.ConsentPolicy;
import measurement.ConsentSettings;
import measurement.ConsentStatus;
import measurement.ConsentType;
import measurement.ConsentUpdateTask;
import measurement.EngagementTimer;
import measurement.EventAccess;
import measurement.EventBatcher;
import measurement.FeatureFlags;
import measurement.InstallParams;
import measurement.InstallTimeStore;
import measurement.JobBridge;
import measurement.LiveDataState;
import measurement.LogChannel;
import measurement.MeasurementSdk;
import measurement.PackageHelper;
import measurement.PreferenceStore;
import measurement.ReferrerHolder;
import measurement.RetryTimer;
import measurement.ScheduledEvent;
import measurement.ScreenChange;
import measurement.ScreenReporter;
import measurement.ServiceHolder;
import measurement.TrackingManager;
import measurement.TriggerEvent;
import measurement.TriggerRegistrar;
import measurement.TriggerRegistry;
import measurement.TriggerUri;
import measurement.Uploader;
import measurement.UtilsHelper;
import measurement.WorkerGuard;

import messaging.Message;

import platform.ProcessUtils;
import platform.SecurityUtils;

import preferences.StringPreference;

import queues.TaskQueue;
import queues.TaskQueueRegistry;

import receivers.ReceiverHandler;

import referrer.ReferrerRequest;

import registry.TaskRegistry;

import results.Failure;

import retry.DelayedTask;

import runner.WorkRunner;

import scheduling.HealthMonitorConfig;
import scheduling.Scheduler;

import session.SessionConfig;

import specs.EventInterceptor;
import app.core2.WorkSpec;

import app.holder.TypedHolder;

import tasks.ExecutionTask;

import transform.Transformation;

import work.Logs;
import work.UpdateNotification;
import work.WorkResult;

/**
 * Runnable whose behaviour is selected by {@code kind}; {@code payload} and {@code holder} carry its arguments.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch of run() and, for kind 0, of toString(). It is fixed at construction, so
     * an instance always performs the same job. Any value without its own case falls to the
     * default branch, which treats holder as a ServiceHolder and payload as an IntentInfo.
     */
    public final int kind;
    /**
     * First argument slot, cast differently in each branch. It is not final because kind 2
     * overwrites it with each next queued Runnable, so one instance serves the whole drain of a
     * queue.
     */
    public Object payload;
    /**
     * Second argument slot, usually the object the job acts on. Each branch casts it to its own
     * expected type, so pairing it with the wrong kind surfaces as a ClassCastException inside
     * run().
     */
    public final Object holder;

    /**
     * Stores payload and holder in that order. The four-argument constructor at the end takes them
     * the other way round, so check which constructor a call site uses.
     */
    public TaskRunner(int kind, Object payload, Object holder) {
        this.kind = kind;
        this.payload = payload;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Each case reads payload and holder under its own types and then returns. Kinds 13, 19
        // and 27 delegate to the private helpers further down.
        switch (this.kind) {
            case 15:
                Transformation transformation = (Transformation) this.payload;
                // Rethrows the exception carried in holder inside a new RuntimeException whose
                // message names the key of the transformation in payload. This branch never
                // completes normally, and holder must be a RuntimeException or the cast fails
                // first.
                throw new RuntimeException("Transformation " + transformation.key() + " crashed with exception.", (RuntimeException) this.holder);
            case 25: {
                // Kind 25 stores the proposed consent settings from payload after a precedence
                // check against the settings already persisted under dma_consent_settings. It then
                // pushes the change to the uploader.
                TrackingManager trackingManager = (TrackingManager) this.holder;
                MeasurementSdk sdkRef = (MeasurementSdk) trackingManager.owner;
                PreferenceStore prefsRef = sdkRef.prefs;
                MeasurementSdk.requireNonNull(prefsRef);
                prefsRef.enforceThread();
                prefsRef.enforceThread();
                ConsentSettings existingSettings = ConsentSettings.parse(prefsRef.getPreferences().getString("dma_consent_settings", null));
                ConsentSettings newSettings = (ConsentSettings) this.payload;
                ChannelLogger consentLogger = sdkRef.logger;
                // canOverride(proposed source, stored source) decides precedence. When it refuses,
                // the proposal is only logged at info level together with its source, and nothing
                // is written or sent.
                if (!ConsentPolicy.canOverride(newSettings.source, existingSettings.source)) {
                    MeasurementSdk.requireReady(consentLogger);
                    consentLogger.info.logValue(Integer.valueOf(newSettings.source), "Lower precedence consent source ignored, proposed source");
                    return;
                }
                // apply() writes to disk asynchronously, but the in-memory SharedPreferences
                // already hold the new string for later reads in this process.
                SharedPreferences.Editor editor = prefsRef.getPreferences().edit();
                editor.putString("dma_consent_settings", newSettings.serialized);
                editor.apply();
                MeasurementSdk.requireReady(consentLogger);
                consentLogger.verbose.logValue(newSettings, "Setting DMA consent(FE)");
                MeasurementSdk sdkRef2 = (MeasurementSdk) trackingManager.owner;
                // There are two delivery paths. With the new protocol an ActionTask built with 1
                // is queued. Otherwise app metadata is built and sent in a ConsentUpdateTask, and
                // only when canSend() allows it.
                if (sdkRef2.getUploader().usesNewProtocol()) {
                    Uploader dmaBatcher = sdkRef2.getUploader();
                    dmaBatcher.enforceThread();
                    dmaBatcher.ensureInitialized();
                    dmaBatcher.execute(new ActionTask(dmaBatcher, 1));
                    return;
                }
                Uploader dmaBatcher2 = sdkRef2.getUploader();
                dmaBatcher2.enforceThread();
                dmaBatcher2.ensureInitialized();
                // When the uploader cannot send, the consent stays persisted locally and no task
                // is queued.
                if (!dmaBatcher2.canSend()) {
                    return;
                }
                ScheduledEvent metadata = dmaBatcher2.buildAppMetadata(false);
                dmaBatcher2.execute(new ConsentUpdateTask(dmaBatcher2, metadata, 4));
                return;
            }
            case 26: {
                // Kind 26 installs the event interceptor from payload on the tracking manager
                // reached through the service in holder.
                TrackingManager trackingManager2 = ((AppMeasurementDynamiteService) this.holder).g.tracking;
                MeasurementSdk.requireInitialized(trackingManager2);
                EventInterceptor eventInterceptor = (EventInterceptor) this.payload;
                trackingManager2.enforceThread();
                trackingManager2.ensureInitialized();
                EventInterceptor current = trackingManager2.eventInterceptor;
                // Only one interceptor can be installed. Setting the same instance again passes,
                // and so does setting one while none is present. Replacing or clearing a different
                // existing interceptor fails checkState with the message shown.
                if (eventInterceptor != current) {
                    NullChecks.checkState("EventInterceptor already set.", current == null);
                }
                trackingManager2.eventInterceptor = eventInterceptor;
                return;
            }
            case 27:
                sendCurrentScreen();
                return;
            case 28:
                // Kind 28 passes the disconnected component name in payload to the uploader's
                // static disconnect handler.
                Uploader.onServiceDisconnected(((ServiceHolder) this.holder).uploader, (ComponentName) this.payload);
                return;
            // Kind 0 finishes registering a trigger URI. It waits for the pending result and
            // reports failure through the adapter. On success it updates the tracking manager and
            // continues with registerTriggers().
            case 0: {
                ComponentAdapter job = (ComponentAdapter) this.holder;
                PendingResult jobResult = (PendingResult) this.payload;
                try {
                    // An ExecutionException from the wait is unwrapped, so onFailure sees its
                    // cause. Any other throwable is passed on as it is. On either failure the
                    // tracking manager is left untouched.
                    TaxiRouteScreenKt.awaitUninterruptibly(jobResult);
                } catch (ExecutionException e) {
                    job.onFailure(e.getCause());
                    return;
                } catch (Throwable th) {
                    job.onFailure(th);
                    return;
                }
                TrackingManager jobTrackingManager = (TrackingManager) job.primary;
                jobTrackingManager.enforceThread();
                job.reset();
                jobTrackingManager.registering = false;
                // These updates run on the tracking manager's thread, as enforceThread checks. The
                // adapter is reset, registering is cleared and registrationState is set to 1
                // before the URI is logged and registerTriggers() is called again.
                jobTrackingManager.registrationState = 1;
                ChannelLogger jobLogger = ((MeasurementSdk) jobTrackingManager.owner).logger;
                MeasurementSdk.requireReady(jobLogger);
                TriggerUri registeredUri = (TriggerUri) job.secondary;
                jobLogger.debug.logValue(registeredUri.uri, "Successfully registered trigger URI");
                jobTrackingManager.registerTriggers();
                return;
            }
            // Kind 1 resumes the task in holder with the outcome stored in payload.
            case 1:
                ((CancellableTask) this.holder).resume((Outcome) this.payload);
                return;
            case 2: {
                // Runs queued tasks; after 16 of them the worker is handed back to the dispatcher if it needs it.
                int runs = 0;
                TaskQueue taskQueue;
                // The first iteration runs the Runnable given at construction. Later iterations
                // run whatever nextTask() returned, which has already been stored back into
                // payload.
                do {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable th2) {
                        // A task that throws is logged through the launcher's error hook and does
                        // not stop the drain.
                        CoroutineLauncher.logError(EmptyContext.INSTANCE, th2);
                    }
                    taskQueue = (TaskQueue) this.holder;
                    Runnable next = taskQueue.nextTask();
                    // An empty queue ends the runner at once, without rescheduling.
                    if (next == null) {
                        return;
                    }
                    this.payload = next;
                } while (++runs < 16 || !TaskQueueRegistry.tryUnlock(taskQueue.dispatcher, taskQueue));
                TaskQueueRegistry.schedule(taskQueue.dispatcher, taskQueue, this);
                return;
            }
            case 3: {
                CancellableTask task = (CancellableTask) this.holder;
                try {
                    // get() blocks until the future in payload completes, and its value resumes
                    // the task in holder.
                    task.resumeWith(((PendingResult) this.payload).get());
                } catch (Throwable th3) {
                    // A failure is unwrapped to its cause when it has one, so an
                    // ExecutionException delivers the underlying throwable. A throwable without a
                    // cause is used as it is.
                    Throwable cause = th3.getCause();
                    if (cause == null) {
                        cause = th3;
                    }
                    // Cancellation takes the cancel path with that throwable. Every other failure
                    // resumes the task with a Failure value instead of being thrown into it.
                    if (th3 instanceof CancellationException) {
                        task.cancelWith(cause);
                    } else {
                        task.resumeWith(new Failure(cause));
                    }
                }
                return;
            }
            case 4:
                // Kind 4 throws the expedited-work error and catches it at once, so the future in
                // payload is failed with it. The branch then returns normally.
                try {
                    throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for \n `getForegroundInfo()`");
                } catch (Throwable th4) {
                    ((ResultFuture) this.payload).setException(th4);
                    return;
                }
            case 5:
                // Kind 5 starts the worker only if the runner's future has not already been
                // cancelled. A cancelled runner is left as it is.
                if (!(((WorkRunner) this.holder).future.value instanceof CancelledResult)) {
                    // Waits for the prerequisite future in payload and discards its value. If that
                    // future failed, the catch below fails the runner's future with the exception,
                    // and the worker is never started.
                    try {
                        ((ResultFuture) this.payload).get();
                        Logs.get().debug(WorkRunner.TAG, "Starting work for " + ((WorkRunner) this.holder).workSpec.workerClassName);
                        WorkRunner workRunner = (WorkRunner) this.holder;
                        // setFuture chains the runner's future to the one returned by startWork(),
                        // so the runner completes when the worker does.
                        workRunner.future.setFuture(workRunner.worker.startWork());
                    } catch (Throwable th5) {
                        ((WorkRunner) this.holder).future.setException(th5);
                    }
                }
                return;
            case 6: {
                // Kind 6 collects the worker's outcome. The string in payload is the name used in
                // the log messages.
                String str = (String) this.payload;
                WorkRunner workRunner2 = (WorkRunner) this.holder;
                try {
                    Exception failure;
                    try {
                        // get() throws for cancellation, interruption or failure, and each of
                        // those cases is handled below.
                        WorkResult result = (WorkResult) workRunner2.future.get();
                        // A null result is only logged as a warning, and workRunner2.result keeps
                        // its previous value. The finally block still runs finish().
                        if (result == null) {
                            Logs.get().warn(WorkRunner.TAG, workRunner2.workSpec.workerClassName + " returned a null result. Treating it as a failure.");
                            return;
                        }
                        Logs.get().debug(WorkRunner.TAG, workRunner2.workSpec.workerClassName + " returned a " + result + ".");
                        workRunner2.result = result;
                        return;
                    } catch (CancellationException e2) {
                        Logs logs = Logs.get();
                        String tag = WorkRunner.TAG;
                        String message = str + " was cancelled";
                        // Level 4 is the value of android.util.Log.INFO, so the cancellation is
                        // logged only when the minimum level admits info messages.
                        if (logs.minimumLevel <= 4) {
                            Log.i(tag, message, e2);
                        }
                        return;
                    } catch (InterruptedException e3) {
                        failure = e3;
                    } catch (ExecutionException e4) {
                        failure = e4;
                    }
                    // Interruption and execution failures share one error log, with the caught
                    // exception attached.
                    Logs.get().error(WorkRunner.TAG, str + " failed because it threw an exception/error", failure);
                } finally {
                    // finish() runs on every path, including the early returns for a null result,
                    // a normal result and cancellation.
                    workRunner2.finish();
                }
                return;
            }
            case 7: {
                // Kind 7 logs the id of the WorkSpec in payload and hands the spec to the
                // scheduler's delegate.
                Logs logs = Logs.get();
                String tag = Scheduler.TAG;
                WorkSpec spec = (WorkSpec) this.payload;
                logs.debug(tag, "Scheduling work " + spec.id);
                ((Scheduler) this.holder).delegate.schedule(spec);
                return;
            }
            case 8:
                // Kind 8 runs the nested runner in payload synchronously first. The getClass()
                // call on holder then throws NullPointerException if holder is null, after the
                // payload has already run.
                TaskRunner payloadRunnable = (TaskRunner) this.payload;
                payloadRunnable.run();
                ((CrashReportingInit) this.holder).getClass();
                return;
            case 9: {
                // Kind 9 turns the barcode-detection latency histogram into one metrics event per
                // key. Each event is submitted through the shared executor, and the histogram
                // entry is removed afterwards.
                HistogramStore histogramStore = (HistogramStore) this.payload;
                HashMap map = histogramStore.histograms;
                EventType type = EventType.AGGREGATED_ON_DEVICE_BARCODE_DETECTION;
                BucketMap histogram = (BucketMap) map.get(type);
                if (histogram != null) {
                    // Each key is later cast to ScheduleOptions, and its bucket holds Long
                    // samples. A missing bucket is replaced by a new empty list with capacity 3.
                    for (Object key : (KeyCollection) histogram.keys()) {
                        Collection<Long> bucket = (Collection) histogram.buckets.get(key);
                        if (bucket == null) {
                            bucket = new ArrayList<>(3);
                        }
                        List bucketList = (List) bucket;
                        // A bucket list that implements RandomAccess gets a RandomAccessWrapper
                        // view, and any other list gets a ValueList view. Both views are copied
                        // into a fresh ArrayList, so the sort below reorders only the copy.
                        List<Long> view = bucketList instanceof RandomAccess ? new RandomAccessWrapper(histogram, key, bucketList, null) : new ValueList(histogram, key, bucketList, null);
                        ArrayList<Long> valueList = new ArrayList<>(view);
                        // The list is sorted because the percentile calls below receive it. The
                        // sum and the average do not depend on order.
                        Collections.sort(valueList);
                        long dataLatency = 0L;
                        for (Long l : valueList) {
                            dataLatency += l.longValue();
                        }
                        // The mean uses long division, which truncates toward zero. For example,
                        // samples 10, 20 and 25 sum to 55 and give 55 / 3 = 18.
                        long averageDataLatency = dataLatency / ((long) valueList.size());
                        TimestampHolder timestampHolder = new TimestampHolder();
                        // Masking with Long.MAX_VALUE clears the sign bit. A non-negative value is
                        // unchanged, while -1 would become Long.MAX_VALUE. Every stored statistic
                        // gets the same mask.
                        timestampHolder.mean = averageDataLatency & Long.MAX_VALUE;
                        // The statistics are read at the 100th, 75th, 50th, 25th and 0th
                        // percentiles of the sorted samples, filling max, p75, p50, p25 and min.
                        timestampHolder.max = HistogramStore.percentile(valueList, 100.0d) & Long.MAX_VALUE;
                        timestampHolder.p75 = HistogramStore.percentile(valueList, 75.0d) & Long.MAX_VALUE;
                        timestampHolder.p50 = HistogramStore.percentile(valueList, 50.0d) & Long.MAX_VALUE;
                        timestampHolder.p25 = HistogramStore.percentile(valueList, 25.0d) & Long.MAX_VALUE;
                        timestampHolder.min = HistogramStore.percentile(valueList, 0.0d) & Long.MAX_VALUE;
                        TimestampSnapshot dataLatency2 = new TimestampSnapshot(timestampHolder);
                        int batteryCount = valueList.size();
                        ObjectHolder holder2 = (ObjectHolder) this.holder;
                        ScheduleOptions request = (ScheduleOptions) key;
                        EventEnvelope metricsEventRequest = new EventEnvelope();
                        // The tier follows the thick flag of the AppConfig inside holder:
                        // TYPE_THICK when the flag is set, TYPE_THIN otherwise.
                        metricsEventRequest.tier = ((AppConfig) holder2.value).thick ? PriceTier.TYPE_THICK : PriceTier.TYPE_THIN;
                        ObjectEncoder histogramCounts = new ObjectEncoder();
                        // The sample count is masked with Integer.MAX_VALUE in the same way, which
                        // keeps it non-negative.
                        histogramCounts.count = batteryCount & Integer.MAX_VALUE;
                        histogramCounts.options = request;
                        histogramCounts.stats = dataLatency2;
                        metricsEventRequest.details = new RideConfig(histogramCounts);
                        ExecutionTask task = new ExecutionTask(metricsEventRequest, 0);
                        String sessionKey = histogramStore.sessionKey();
                        // Each event is sent asynchronously through ExecutorHolder with the
                        // store's session key and 0 as the last argument. The face branch passes 1
                        // in that position.
                        ExecutorHolder.INSTANCE.execute(new AggregateTask(histogramStore, task, type, sessionKey, 0));
                    }
                    // The entry is removed only after every key has been submitted, so a later
                    // kind-9 run on the same store finds no histogram for this type and sends
                    // nothing.
                    map.remove(type);
                }
                return;
            }
            case 10: {
                // Kind 10 merges a finished batch from payload into the dispatcher in holder.
                EventDispatcher eventDispatcher = (EventDispatcher) this.holder;
                List arrayList = eventDispatcher.events;
                EventBatch eventBatch = (EventBatch) this.payload;
                // Events are appended to the dispatcher's list before the messages are forwarded,
                // and null messages are skipped.
                arrayList.addAll(eventBatch.events);
                for (Message message : (List<Message>) eventBatch.messages) {
                    if (message != null) {
                        eventDispatcher.actionListener.onAction(message);
                    }
                }
                // Both flags are cleared before flush() and release() run. The batch callback, if
                // there is one, is invoked only after those two calls return.
                eventDispatcher.dispatching = false;
                eventDispatcher.paused = false;
                eventDispatcher.flush();
                eventDispatcher.release();
                DispatchCallback dispatchCallback = eventBatch.callback;
                if (dispatchCallback != null) {
                    dispatchCallback.onDispatch();
                }
                return;
            }
            case 11: {
                // Kind 11 looks up the running WorkSpec by the id in payload. Nothing happens when
                // no spec is running or when the spec has no constraints.
                WorkSpec workSpec = ((TaskRegistry) this.holder).repository.processor.getRunningSpec((String) this.payload);
                if (workSpec != null && workSpec.hasConstraints()) {
                    Object lock = ((TaskRegistry) this.holder).lock;
                    // The cache entry and the launched handle are stored under the same key inside
                    // one block synchronized on the registry's lock. Other code that holds that
                    // lock therefore sees both maps updated together.
                    synchronized (lock) {
                        ((TaskRegistry) this.holder).cache.put(KeyFactory.keyOf(workSpec), workSpec);
                        TaskRegistry taskRegistry = (TaskRegistry) this.holder;
                        TaskHandle addFuture = TaskLauncher.launch(taskRegistry.context, workSpec, taskRegistry.config.dispatcher, taskRegistry);
                        ((TaskRegistry) this.holder).futures.put(KeyFactory.keyOf(workSpec), addFuture);
                    }
                }
                return;
            }
            case 12: {
                // Kind 12 mirrors kind 9 for face-detection latency. It computes the same
                // statistics with the same masks, but uses FaceSession, PaymentOptions keys and
                // the SessionConfig tier.
                FaceSession faceSession = (FaceSession) this.payload;
                HashMap map2 = faceSession.histograms;
                FaceEventType type2 = FaceEventType.AGGREGATED_ON_DEVICE_FACE_DETECTION;
                FaceHistogram histogram2 = (FaceHistogram) map2.get(type2);
                if (histogram2 != null) {
                    KeySetView keySet = histogram2.keySet;
                    // The key set view is created on first use and cached on the histogram, so
                    // later runs reuse it.
                    if (keySet == null) {
                        keySet = new KeySetView(histogram2, histogram2.buckets);
                        histogram2.keySet = keySet;
                    }
                    for (Object key2 : keySet) {
                        Collection<Long> bucket2 = (Collection) histogram2.buckets.get(key2);
                        if (bucket2 == null) {
                            bucket2 = new ArrayList<>(3);
                        }
                        List bucketList2 = (List) bucket2;
                        // The view is chosen as in kind 9, with ListView used for RandomAccess
                        // lists.
                        List<Long> view2 = bucketList2 instanceof RandomAccess ? new ListView(histogram2, key2, bucketList2, null) : new ValueList(histogram2, key2, bucketList2, null);
                        ArrayList<Long> valueList2 = new ArrayList<>(view2);
                        Collections.sort(valueList2);
                        long dataLatency3 = 0L;
                        for (Long l2 : valueList2) {
                            dataLatency3 += l2.longValue();
                        }
                        long averageDataLatency2 = dataLatency3 / ((long) valueList2.size());
                        TimestampHolder timestampHolder2 = new TimestampHolder();
                        timestampHolder2.mean = averageDataLatency2 & Long.MAX_VALUE;
                        timestampHolder2.max = FaceSession.percentile(valueList2, 100.0d) & Long.MAX_VALUE;
                        timestampHolder2.p75 = FaceSession.percentile(valueList2, 75.0d) & Long.MAX_VALUE;
                        timestampHolder2.p50 = FaceSession.percentile(valueList2, 50.0d) & Long.MAX_VALUE;
                        timestampHolder2.p25 = FaceSession.percentile(valueList2, 25.0d) & Long.MAX_VALUE;
                        timestampHolder2.min = FaceSession.percentile(valueList2, 0.0d) & Long.MAX_VALUE;
                        SummaryStats faceCounts = new SummaryStats(timestampHolder2);
                        int recordCount = valueList2.size();
                        ObjectHolder holder3 = (ObjectHolder) this.holder;
                        PaymentOptions request2 = (PaymentOptions) key2;
                        EventEnvelope metricsEventRequest2 = new EventEnvelope();
                        metricsEventRequest2.tier = ((SessionConfig) holder3.value).thick ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
                        MultiTypeHolder histogramCounts2 = new MultiTypeHolder(4);
                        histogramCounts2.count = recordCount & Integer.MAX_VALUE;
                        histogramCounts2.value = request2;
                        histogramCounts2.state = faceCounts;
                        metricsEventRequest2.details = new PaymentResult(histogramCounts2);
                        // This ExecutionTask constructor takes an extra byte argument. The
                        // AggregateTask below receives 1 as its last argument where kind 9 passes
                        // 0.
                        ExecutionTask task2 = new ExecutionTask(metricsEventRequest2, 0, (byte) 0);
                        String sessionKey2 = faceSession.sessionKey();
                        ExecutorHolder.INSTANCE.execute(new AggregateTask(faceSession, task2, type2, sessionKey2, 1));
                    }
                    // The face histogram entry is dropped once every key has been submitted.
                    map2.remove(type2);
                }
                return;
            }
            // Kind 13 runs holder and always releases the lock in payload. See runAndUnlock.
            case 13:
                runAndUnlock();
                return;
            case 14:
                // Kind 14 updates the foreground notification unless the worker's future has
                // already been cancelled.
                if (!(((ForegroundWorker) this.holder).future.value instanceof CancelledResult)) {
                    try {
                        UpdateNotification updateNotification = (UpdateNotification) ((ResultFuture) this.payload).get();
                        // A null ForegroundInfo throws inside the try, so it reaches the catch
                        // below and fails the worker's future instead of escaping run().
                        if (updateNotification == null) {
                            throw new IllegalStateException("Worker was marked important (" + ((ForegroundWorker) this.holder).workSpec.workerClassName + ") but did not provide ForegroundInfo");
                        }
                        Logs.get().debug(ForegroundWorker.TAG, "Updating notification for " + ((ForegroundWorker) this.holder).workSpec.workerClassName);
                        ForegroundWorker foregroundWorker = (ForegroundWorker) this.holder;
                        ResultFuture setFuture = foregroundWorker.future;
                        ForegroundUpdater updater = foregroundWorker.updater;
                        Context context = foregroundWorker.context;
                        UUID id = foregroundWorker.worker.getId();
                        ResultFuture updateFuture = new ResultFuture();
                        // The update runs on the updater's task executor. The worker's future is
                        // chained to the new future handed to that task, so the worker's future
                        // completes when the task completes it.
                        ForegroundUpdateTask updateTask = new ForegroundUpdateTask(updater, updateFuture, id, updateNotification, context, 0);
                        updater.taskExecutor.execute(updateTask);
                        setFuture.setFuture(updateFuture);
                    } catch (Throwable th6) {
                        ((ForegroundWorker) this.holder).future.setException(th6);
                    }
                }
                return;
            case 16: {
                // Kind 16 either delivers the loader result in payload or drops it, depending on
                // whether this handle is still the loader's current task.
                ObserverHandle observerHandle = (ObserverHandle) this.holder;
                Object payload3 = this.payload;
                // A cancelled handle never delivers. If it is the task being cancelled, that slot
                // is cleared and executeNext() is called.
                if (observerHandle.cancelled.get()) {
                    LiveDataHolder liveDataHolder = observerHandle.loader;
                    if (liveDataHolder.cancellingTask == observerHandle) {
                        SystemClock.uptimeMillis();
                        liveDataHolder.cancellingTask = null;
                        liveDataHolder.executeNext();
                    }
                } else {
                    LiveDataHolder liveDataHolder2 = observerHandle.loader;
                    // A handle that is not current only clears the cancelling slot when it
                    // matches. A current handle delivers only when the loader is not abandoned,
                    // and it clears currentTask first.
                    if (liveDataHolder2.currentTask != observerHandle) {
                        if (liveDataHolder2.cancellingTask == observerHandle) {
                            SystemClock.uptimeMillis();
                            liveDataHolder2.cancellingTask = null;
                            liveDataHolder2.executeNext();
                        }
                    } else if (!liveDataHolder2.abandoned) {
                        SystemClock.uptimeMillis();
                        liveDataHolder2.currentTask = null;
                        androidx.lifecycle.V_2 liveData = liveDataHolder2.liveData;
                        if (liveData != null) {
                            // On the main looper the result goes to j, and on any other thread to
                            // k. No call is made when the loader has no LiveData.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                liveData.j(payload3);
                            } else {
                                liveData.k(payload3);
                            }
                        }
                    }
                }
                // state is set to 3 on every path, whether the result was delivered or dropped.
                observerHandle.state = 3;
                return;
            }
            case 17: {
                LiveDataState y = (LiveDataState) this.payload;
                // Kind 17 prepares the state in payload. On the main thread it then posts this
                // same runner to that state's scheduler. Off the main thread it fires the timer in
                // holder.
                y.prepare();
                if (Threads.isMainThread()) {
                    y.getScheduler().post(this);
                } else {
                    RetryTimer z = (RetryTimer) this.holder;
                    // scheduledAt is read and zeroed together, so the timer fires only if it was
                    // scheduled, and a second pass finds 0 and does nothing. Example: a
                    // scheduledAt of 1500 fires once, and the next run sees 0.
                    boolean retryTimer = z.scheduledAt != 0L;
                    z.scheduledAt = 0L;
                    if (retryTimer) {
                        z.fire();
                    }
                }
                return;
            }
            case 18: {
                // Kind 18 asks the referrer service in payload for install referrer details, using
                // the package name from the request in holder.
                ReferrerRequest referrerRequest = (ReferrerRequest) this.holder;
                MeasurementSdk referrerMeasurement = ((ReferrerHolder) referrerRequest.source).sdk;
                WorkerGuard referrerGuard = referrerMeasurement.guard;
                MeasurementSdk.requireReady(referrerGuard);
                referrerGuard.enforceThread();
                // The request bundle carries only package_name. It is written into the parcel
                // before the transaction with code 1.
                Bundle bundle = new Bundle();
                bundle.putString("package_name", (String) referrerRequest.packageName);
                com.google.android.gms.internal.measurement.C_2 referrerService = (com.google.android.gms.internal.measurement.C_2) this.payload;
                try {
                    BinderProxy iReferrerService = (A_2) referrerService;
                    Parcel fillObject = iReferrerService.obtainParcel();
                    z_2.c(fillObject, bundle);
                    Parcel sendObject = iReferrerService.transact(fillObject, 1);
                    // The reply parcel is recycled once the bundle has been read back. A null
                    // bundle is logged as an error, and any exception from the exchange is logged
                    // with its message.
                    Bundle answer = (Bundle) z_2.a(sendObject, Bundle.CREATOR);
                    sendObject.recycle();
                    if (answer == null) {
                        ChannelLogger referrerLogger = referrerMeasurement.logger;
                        MeasurementSdk.requireReady(referrerLogger);
                        referrerLogger.error.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e5) {
                    ChannelLogger referrerLogger2 = referrerMeasurement.logger;
                    MeasurementSdk.requireReady(referrerLogger2);
                    String message = e5.getMessage();
                    referrerLogger2.error.logValue(message, "Exception occurred while retrieving the Install Referrer");
                }
                WorkerGuard referrerGuard2 = referrerMeasurement.guard;
                MeasurementSdk.requireReady(referrerGuard2);
                referrerGuard2.enforceThread();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 19:
                initializeService();
                return;
            case 20: {
                // Kind 20 applies a user property change from payload to the app named by the
                // event's appId.
                TriggerRegistrar triggerRegistrar = (TriggerRegistrar) this.holder;
                triggerRegistrar.registry.ensureReady();
                TriggerEvent triggerEvent = (TriggerEvent) this.payload;
                // A null property value means removal, and any other value means set. In both
                // cases an unknown app makes the call a no-op, and a null appId fails
                // checkNotNull.
                Object value = triggerEvent.property.getValue();
                TriggerRegistry triggerRegistry = triggerRegistrar.registry;
                if (value == null) {
                    String appId = triggerEvent.appId;
                    NullChecks.checkNotNull(appId);
                    ScheduledEvent app = triggerRegistry.findApp(appId);
                    if (app != null) {
                        triggerRegistry.removeProperty(triggerEvent, app);
                    }
                } else {
                    String appId2 = triggerEvent.appId;
                    NullChecks.checkNotNull(appId2);
                    ScheduledEvent app2 = triggerRegistry.findApp(appId2);
                    if (app2 != null) {
                        triggerRegistry.setProperty(triggerEvent, app2);
                    }
                }
                return;
            }
            case 21: {
                // Kind 21 stores the id in holder on the AppInfo and refreshes the identity only
                // on a real change.
                MeasurementSdk measurementSdk = (MeasurementSdk) ((TrackingManager) this.payload).owner;
                AppInfo appInfo = measurementSdk.getAppInfo();
                String localValue = appInfo.trackedId;
                String targetValue = (String) this.holder;
                // A change counts only when an old value exists and differs. Examples: null to "a"
                // stores without refreshing, "a" to "b" refreshes, and "a" to null also refreshes.
                boolean valueChanged = localValue != null && !localValue.equals(targetValue);
                appInfo.trackedId = targetValue;
                if (valueChanged) {
                    measurementSdk.getAppInfo().refreshIdentity();
                }
                return;
            }
            case 22: {
                // Kind 22 queues newly found trigger URIs from holder for registration.
                TrackingManager trackingManager5 = (TrackingManager) this.payload;
                trackingManager5.enforceThread();
                // This applies only on API level 30 and above. On older platforms the list is
                // ignored and registerTriggers() is not called.
                if (Build.VERSION.SDK_INT >= 30) {
                    PreferenceStore prefsRef2 = ((MeasurementSdk) trackingManager5.owner).prefs;
                    MeasurementSdk.requireNonNull(prefsRef2);
                    SparseArray sparseArray = prefsRef2.getTriggerTimestamps();
                    for (TriggerUri foundUri : (List<TriggerUri>) this.holder) {
                        int foundId = foundUri.id;
                        // A URI is skipped when its id already has a stored timestamp at least as
                        // new. Example: with 100 stored, a found timestamp of 100 is skipped and
                        // 150 is added.
                        if (sparseArray.contains(foundId) && (Long) sparseArray.get(foundId) >= foundUri.timestamp) {
                            continue;
                        }
                        trackingManager5.getPendingTriggers().add(foundUri);
                    }
                    // registerTriggers() runs once after all new URIs are queued, even when none
                    // were added.
                    trackingManager5.registerTriggers();
                }
                return;
            }
            case 23: {
                // Kind 23 answers a session-id request. The id stored in prefs is returned only
                // when analytics storage consent is granted, the session has not expired at the
                // current wall-clock time, and the stored id is nonzero.
                TrackingManager callbackTrackingManager = (TrackingManager) this.holder;
                EventAccess callbackEvents = ((MeasurementSdk) callbackTrackingManager.owner).events;
                MeasurementSdk.requireInitialized(callbackEvents);
                MeasurementSdk sdkRef3 = (MeasurementSdk) callbackEvents.owner;
                PreferenceStore callbackPrefs = sdkRef3.prefs;
                MeasurementSdk.requireNonNull(callbackPrefs);
                Long timestamp = null;
                // Denied consent logs a warning and leaves timestamp null, which leads to the null
                // answer below.
                if (!callbackPrefs.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    ChannelLogger sessionLogger = sdkRef3.logger;
                    MeasurementSdk.requireReady(sessionLogger);
                    sessionLogger.warnNotMonitored.log("Analytics storage consent denied; will not get session id");
                } else {
                    PreferenceStore callbackPrefs2 = sdkRef3.prefs;
                    MeasurementSdk.requireNonNull(callbackPrefs2);
                    if (!callbackPrefs2.isSessionExpired(System.currentTimeMillis())) {
                        InstallTimeStore sessionStore = callbackPrefs2.sessionId;
                        // A stored id of 0 is treated as no session.
                        if (sessionStore.get() != 0L) {
                            timestamp = Long.valueOf(sessionStore.get());
                        }
                    }
                }
                Long sessionId = timestamp;
                MeasurementSdk sdkRef4 = (MeasurementSdk) callbackTrackingManager.owner;
                M_2 callback = (M_2) this.payload;
                // A found id is sent through UtilsHelper.sendLong. Otherwise callback.o receives
                // null, and a RemoteException from that call is logged, not rethrown.
                if (sessionId != null) {
                    UtilsHelper callbackUtilsHelper = sdkRef4.utils;
                    MeasurementSdk.requireNonNull(callbackUtilsHelper);
                    callbackUtilsHelper.sendLong(callback, sessionId);
                    return;
                }
                try {
                    callback.o(null);
                } catch (RemoteException e6) {
                    ChannelLogger sessionLogger2 = sdkRef4.logger;
                    MeasurementSdk.requireReady(sessionLogger2);
                    sessionLogger2.error.logValue(e6, "getSessionId failed with exception");
                }
                return;
            }
            // Kind 24 passes the Boolean in payload to setMeasurementEnabled, with true as the
            // second argument.
            case 24:
                ((TrackingManager) this.holder).setMeasurementEnabled((Boolean) this.payload, true);
                return;
            default: {
                // The default branch handles a lost connection for the uploader in holder. The
                // service reference is cleared first, and then the uploader either reconnects at
                // once or after a delay.
                Uploader x1 = ((ServiceHolder) this.holder).uploader;
                x1.service = null;
                // The delayed path applies only when the RECONNECT_ON_ERROR flag is on and the
                // error code in payload is 7777. Every other case reconnects immediately.
                if (((MeasurementSdk) x1.owner).settings.isEnabled(null, FeatureFlags.RECONNECT_ON_ERROR) && ((IntentInfo) this.payload).errorCode == 7777) {
                    // The single-thread scheduled executor is created on first use and kept on the
                    // uploader for later retries.
                    if (x1.executor == null) {
                        x1.executor = Executors.newScheduledThreadPool(1);
                    }
                    // The retry is a DelayedTask built with 11 and this runner, scheduled after
                    // RECONNECT_DELAY milliseconds.
                    x1.executor.schedule(new DelayedTask(11, this), ((Long) FeatureFlags.RECONNECT_DELAY.get(null)).longValue(), TimeUnit.MILLISECONDS);
                } else {
                    x1.connect();
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Kind 0 gets a custom description built around its adapter. Every other kind uses
        // Object.toString().
        switch (this.kind) {
            case 0:
                // The holder is created with the simple class name and 18. A new adapter is linked
                // into its state, with the adapter's secondary set to this runner's holder, before
                // toString() is called on the holder.
                MultiTypeHolder holder2 = new MultiTypeHolder(TaskRunner.class.getSimpleName(), 18);
                ComponentAdapter ist = new ComponentAdapter();
                ((ComponentAdapter) holder2.state).primary = ist;
                holder2.state = ist;
                ist.secondary = (ComponentAdapter) this.holder;
                return holder2.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Runs the full measurement start-up for the MeasurementSdk in holder, using the InstallParams
     * in payload. It creates the batcher, AppInfo, engagement timer, uploader and job bridge. It
     * initializes utils, preferences and app identity inline, then sets up trigger receivers,
     * consent, TCF listening, first-open time, app-id change handling and trigger URI fetching.
     * The inline initializations each increment componentsInitialized, and the total is checked
     * against expectedComponents before the SDK is marked initialized. It must run on the thread
     * that guard.enforceThread() checks, and several steps throw if it runs a second time.
     */
    private final void initializeService() {
        MeasurementSdk sdkRef = (MeasurementSdk) this.holder;
        WorkerGuard guard = sdkRef.guard;
        MeasurementSdk.requireReady(guard);
        guard.enforceThread();
        AppSettings settings = sdkRef.settings;
        EventBatcher batcher = new EventBatcher(sdkRef);
        batcher.initializeEarly();
        sdkRef.batcher = batcher;
        InstallParams installParams = (InstallParams) this.payload;
        V_2 parameters = installParams.parameters;
        // A missing parameters object gives a version of 0. Otherwise parameters.a is passed to
        // AppInfo as the version.
        long version = parameters == null ? 0L : parameters.a;
        AppInfo appInfo = new AppInfo(sdkRef, installParams.sdkVersion, version);
        appInfo.initialize();
        sdkRef.appInfo = appInfo;
        EngagementTimer connector = new EngagementTimer(sdkRef);
        connector.initialize();
        sdkRef.connector = connector;
        Uploader uploader = new Uploader(sdkRef);
        uploader.initialize();
        sdkRef.uploader = uploader;
        UtilsHelper helper = sdkRef.utils;
        // Utils, preferences, identity and the job bridge each reject a second initialization by
        // throwing IllegalStateException.
        if (helper.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        helper.enforceThread();
        Random random = new SecureRandom();
        long randomId = random.nextLong();
        // A zero id is treated as unusable, so one more draw is taken. A warning is logged if that
        // draw is zero too.
        if (randomId == 0L) {
            randomId = random.nextLong();
            if (randomId == 0L) {
                ChannelLogger utilsLogger = ((MeasurementSdk) helper.owner).logger;
                MeasurementSdk.requireReady(utilsLogger);
                utilsLogger.warn.log("Utils falling back to Random for random id");
            }
        }
        helper.randomSeed.set(randomId);
        MeasurementSdk sdkRef2 = (MeasurementSdk) helper.owner;
        sdkRef2.componentsInitialized.incrementAndGet();
        helper.initialized = true;
        PreferenceStore store = sdkRef.prefs;
        if (store.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // The preferences are opened with mode 0, which is private mode. has_been_opened is read
        // and, on the very first start, written as true.
        store.preferences = ((MeasurementSdk) store.owner).context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
        store.hasBeenOpened = store.preferences.getBoolean("has_been_opened", false);
        if (!store.hasBeenOpened) {
            SharedPreferences.Editor edit = store.preferences.edit();
            edit.putBoolean("has_been_opened", true);
            edit.apply();
        }
        // A negative flag value is clamped to 0, and checkArgument then rejects 0, so the interval
        // must be positive. Example: a flag of 3600000 is kept, while -5 becomes 0 and fails the
        // check.
        long max = Math.max(0L, ((Long) FeatureFlags.HEALTH_MONITOR_INTERVAL.get(null)).longValue());
        HealthMonitorConfig healthMonitorConfig = new HealthMonitorConfig();
        healthMonitorConfig.owner = store;
        NullChecks.checkNotEmpty("health_monitor");
        NullChecks.checkArgument(max > 0L);
        // The three health monitor keys share the health_monitor prefix that checkNotEmpty tested
        // just above.
        healthMonitorConfig.startKey = "health_monitor:start";
        healthMonitorConfig.countKey = "health_monitor:count";
        healthMonitorConfig.valueKey = "health_monitor:value";
        healthMonitorConfig.interval = max;
        store.healthMonitor = healthMonitorConfig;
        ((MeasurementSdk) store.owner).componentsInitialized.incrementAndGet();
        store.initialized = true;

        AppInfo identity = sdkRef.appInfo;
        if (identity.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // Identity initialization fills in the package name, installer, version and app name, both
        // app ids, the safelisted events and the process flag.
        MeasurementSdk sdkRef4 = (MeasurementSdk) identity.owner;
        ChannelLogger improv = sdkRef4.logger;
        MeasurementSdk.requireReady(improv);
        improv.verbose.logValues("sdkVersion bundled with app, dynamiteVersion", identity.sdkVersion, identity.dynamiteVersion);
        Context context = sdkRef4.context;
        String packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        ChannelLogger logger = sdkRef4.logger;
        String versionName = "Unknown";
        String emptyId = "";
        String installerPackage = "unknown";
        String appName;
        int versionCode;
        // Without a PackageManager, every package detail falls back to Unknown and versionCode to
        // Integer.MIN_VALUE.
        if (packageManager == null) {
            MeasurementSdk.requireReady(logger);
            logger.error.logValue(ChannelLogger.wrapAppId(packageName), "PackageManager is null, app identity information might be inaccurate. appId");
            appName = "Unknown";
            versionName = "Unknown";
            versionCode = Integer.MIN_VALUE;
        } else {
            // If the installer lookup throws, installerPackage keeps its initial value of unknown.
            // A null installer becomes manual_install, and the installer package in the comparison
            // below is stored as an empty string.
            try {
                installerPackage = packageManager.getInstallerPackageName(packageName);
            } catch (IllegalArgumentException unused) {
                MeasurementSdk.requireReady(logger);
                logger.error.logValue(ChannelLogger.wrapAppId(packageName), "Error retrieving app installer package name. appId");
            }
            if (installerPackage == null) {
                installerPackage = "manual_install";
            } else if ("com.android.vending".equals(installerPackage)) {
                installerPackage = "";
            }
            appName = "Unknown";
            try {
                // Missing package info, or a NameNotFoundException, leaves the names as Unknown
                // and sets versionCode to Integer.MIN_VALUE. An empty application label also
                // yields Unknown.
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                if (packageInfo != null) {
                    CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                    if (!TextUtils.isEmpty(applicationLabel)) {
                        appName = applicationLabel.toString();
                    } else {
                        appName = "Unknown";
                    }
                    versionName = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                } else {
                    appName = "Unknown";
                    versionName = "Unknown";
                    versionCode = Integer.MIN_VALUE;
                }
            } catch (PackageManager.NameNotFoundException unused2) {
                MeasurementSdk.requireReady(logger);
                logger.error.logValues("Error retrieving package info. appId, appName", ChannelLogger.wrapAppId(packageName), appName);
                versionCode = Integer.MIN_VALUE;
            }
        }
        identity.packageName = packageName;
        identity.installerPackage = installerPackage;
        identity.versionName = versionName;
        identity.versionCode = versionCode;
        identity.appName = appName;
        identity.installTimestamp = 0L;
        ConfigKey ignoreAdmobId = FeatureFlags.IGNORE_ADMOB_ID;
        AppSettings measurementManager = sdkRef4.settings;
        // The admob id is used only when IGNORE_ADMOB_ID is off, the SDK has a non-empty admob id,
        // and its origin is "am". With the flag on, origin is replaced by null, so the equality
        // fails.
        boolean useAdmobId = !measurementManager.isEnabled(null, ignoreAdmobId) && !TextUtils.isEmpty(sdkRef4.getAdMobAppId())
                && "am".equals(measurementManager.isEnabled(null, ignoreAdmobId) ? null : sdkRef4.origin);
        int measurementState = sdkRef4.getMeasurementState();
        String customPackage = sdkRef4.customPackage;
        // The measurement state only selects a log message here. States 2 and 5, and any unlisted
        // value, also log an internal error.
        switch (measurementState) {
            case 0:
                MeasurementSdk.requireReady(logger);
                logger.verbose.log("App measurement collection enabled");
                break;
            case 1:
                MeasurementSdk.requireReady(logger);
                logger.info.log("App measurement deactivated via the manifest");
                break;
            case 2:
            case 5:
            default:
                MeasurementSdk.requireReady(logger);
                logger.info.log("App measurement disabled");
                MeasurementSdk.requireReady(logger);
                logger.internalError.log("Invalid scion state in identity");
                break;
            case 3:
                MeasurementSdk.requireReady(logger);
                logger.info.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                break;
            case 4:
                MeasurementSdk.requireReady(logger);
                logger.info.log("App measurement disabled via the manifest");
                break;
            case 6:
                MeasurementSdk.requireReady(logger);
                logger.warnNotMonitored.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                break;
            case 7:
                MeasurementSdk.requireReady(logger);
                logger.info.log("App measurement disabled via the global data collection setting");
                break;
            case 8:
                MeasurementSdk.requireReady(logger);
                logger.info.log("App measurement disabled due to denied storage consent");
                break;
        }
        // Both app ids start empty. The admob id is then filled from the SDK, or below from the
        // admob_app_id string resource.
        identity.gmpAppId = "";
        identity.admobAppId = "";
        if (useAdmobId) {
            identity.admobAppId = sdkRef4.getAdMobAppId();
        }
        try {
            // An IllegalStateException in this block is logged. It leaves gmpAppId empty if the
            // fetch itself failed, and admobAppId keeps whatever was set before the failure.
            String googleAppId = PackageHelper.getGoogleAppId(context, customPackage);
            identity.gmpAppId = !TextUtils.isEmpty(googleAppId) ? googleAppId : emptyId;
            if (!measurementManager.isEnabled(null, ignoreAdmobId) && !TextUtils.isEmpty(googleAppId)) {
                Resources resources = context.getResources();
                // The resource lookup uses the custom package when one is set, and otherwise the
                // package returned by getResourcePackage. An identifier of 0 or a missing resource
                // stores null.
                int identifier = resources.getIdentifier("admob_app_id", "string",
                        TextUtils.isEmpty(customPackage) ? PackageHelper.getResourcePackage(context) : customPackage);
                String admobAppId;
                if (identifier != 0) {
                    try {
                        admobAppId = resources.getString(identifier);
                    } catch (Resources.NotFoundException unused3) {
                        admobAppId = null;
                    }
                } else {
                    admobAppId = null;
                }
                identity.admobAppId = admobAppId;
            }
            // Only state 0 logs which id is in use. It shows gmpAppId, or the admob id when
            // gmpAppId is empty.
            if (measurementState == 0) {
                MeasurementSdk.requireReady(logger);
                logger.verbose.logValues("App measurement enabled for app package, google app id", identity.packageName,
                        TextUtils.isEmpty(identity.gmpAppId) ? identity.admobAppId : identity.gmpAppId);
            }
        } catch (IllegalStateException e) {
            MeasurementSdk.requireReady(logger);
            logger.error.logValues("Fetching Google App Id failed with exception. appId", ChannelLogger.wrapAppId(packageName), e);
        }
        identity.safelistedEvents = null;
        NullChecks.checkNotEmpty("analytics.safelisted_events");
        BaseBundle metadata = measurementManager.getMetadata();
        MeasurementSdk sdkRef5 = (MeasurementSdk) measurementManager.owner;
        Integer resourceId;
        // The safelist comes from an integer resource id stored in the metadata under
        // analytics.safelisted_events. A null bundle is logged and, like an absent key, leaves no
        // list.
        if (metadata == null) {
            ChannelLogger metadataLogger = sdkRef5.logger;
            MeasurementSdk.requireReady(metadataLogger);
            metadataLogger.error.log("Failed to load metadata: Metadata bundle is null");
            resourceId = null;
        } else if (metadata.containsKey("analytics.safelisted_events")) {
            resourceId = metadata.getInt("analytics.safelisted_events");
        } else {
            resourceId = null;
        }
        List list;
        // A missing string-array resource is logged and treated as no list.
        if (resourceId != null) {
            try {
                String[] stringArray = sdkRef5.context.getResources().getStringArray(resourceId);
                if (stringArray != null) {
                    list = Arrays.asList(stringArray);
                } else {
                    list = null;
                }
            } catch (Resources.NotFoundException e) {
                ChannelLogger metadataLogger2 = sdkRef5.logger;
                MeasurementSdk.requireReady(metadataLogger2);
                metadataLogger2.error.logValue(e, "Failed to load string array from metadata: resource not found");
                list = null;
            }
        } else {
            list = null;
        }
        // An empty list or one with an invalid event name leaves the safelist unset.
        safelist:
        {
            // Validation walks the entries in order and stops at the first name that isValidName
            // rejects. A null list skips these checks and is stored as null.
            if (list != null) {
                if (list.isEmpty()) {
                    MeasurementSdk.requireReady(logger);
                    logger.warnNotMonitored.log("Safelisted event list is empty. Ignoring");
                    break safelist;
                }
                for (Object event : list) {
                    UtilsHelper utils = sdkRef4.utils;
                    MeasurementSdk.requireNonNull(utils);
                    if (!utils.isValidName("safelisted event", (String) event)) {
                        break safelist;
                    }
                }
            }
            identity.safelistedEvents = list;
        }
        if (packageManager != null) {
            // processFlag is 1 when ProcessUtils.check passes and 0 otherwise, including when
            // there is no PackageManager.
            identity.processFlag = ProcessUtils.check(context) ? 1 : 0;
        } else {
            identity.processFlag = 0;
        }
        ((MeasurementSdk) identity.owner).componentsInitialized.incrementAndGet();
        identity.initialized = true;

        // The job bridge's scheduler is fetched from the jobscheduler system service after
        // initialize() and the re-initialization check.
        JobBridge trigger = new JobBridge(sdkRef);
        trigger.initialize();
        sdkRef.jobScheduler = trigger;
        if (trigger.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        trigger.scheduler = (JobScheduler) ((MeasurementSdk) trigger.owner).context.getSystemService("jobscheduler");
        ((MeasurementSdk) trigger.owner).componentsInitialized.incrementAndGet();
        trigger.initialized = true;

        ChannelLogger sdkLogger = sdkRef.logger;
        MeasurementSdk.requireReady(sdkLogger);
        // Logs the bundled version constant and how to enable verbose logging. The debug-app hints
        // are shown only when the SDK has no debugAppId.
        settings.checkVersion();
        Long sdkVersion = 119002L;
        LogChannel info = sdkLogger.info;
        info.logValue(sdkVersion, "App measurement initialized, version");
        MeasurementSdk.requireReady(sdkLogger);
        info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        String connectionList = appInfo.getAppPackage();
        if (TextUtils.isEmpty(sdkRef.debugAppId)) {
            // isDebugApp compares the app package with the configured debugAppName to choose which
            // hint to show.
            if (helper.isDebugApp(connectionList, settings.debugAppName)) {
                MeasurementSdk.requireReady(sdkLogger);
                info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
            } else {
                MeasurementSdk.requireReady(sdkLogger);
                info.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                        .concat(String.valueOf(connectionList)));
            }
        }
        MeasurementSdk.requireReady(sdkLogger);
        LogChannel debug = sdkLogger.debug;
        debug.log("Debug-level message logging enabled");
        int expectedComponents = sdkRef.expectedComponents;
        AtomicInteger initializedCounter = sdkRef.componentsInitialized;
        int initializedCount = initializedCounter.get();
        LogChannel errors = sdkLogger.error;
        // A mismatch between the expected and counted components is only logged. initialized is
        // set to true either way.
        if (expectedComponents != initializedCount) {
            MeasurementSdk.requireReady(sdkLogger);
            errors.logValues("Not all components initialized", sdkRef.expectedComponents, initializedCounter.get());
        }
        sdkRef.initialized = true;

        WorkerGuard guard2 = sdkRef.guard;
        MeasurementSdk.requireReady(guard2);
        guard2.enforceThread();
        ConfigKey batchTriggers = FeatureFlags.BATCH_TRIGGERS;
        boolean registerBatches;
        // Batch triggers are registered only when BATCH_TRIGGERS is on and the job bridge reports
        // mode 2.
        if (settings.isEnabled(null, batchTriggers)) {
            MeasurementSdk.requireCreated(sdkRef.jobScheduler);
            registerBatches = sdkRef.jobScheduler.getMode() == 2;
        } else {
            registerBatches = false;
        }
        O3_2.b();
        boolean triggersAvailable = false;
        if (settings.isEnabled(null, FeatureFlags.TRIGGER_URIS)) {
            helper.enforceThread();
            // Trigger URIs count as available when TRIGGER_URIS is on and getAdServicesVersion()
            // returns 1.
            triggersAvailable = helper.getAdServicesVersion() == 1L;
        }
        // One receiver serves both cases. TRIGGERS_AVAILABLE is always in the filter, and
        // BATCHES_AVAILABLE is added when BATCH_TRIGGERS is on. The batch job is scheduled after
        // TRIGGER_DELAY only when batch mode was selected above.
        if (triggersAvailable || registerBatches) {
            helper.enforceThread();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
            if (sdkRef2.settings.isEnabled(null, batchTriggers)) {
                intentFilter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
            }
            ReceiverHandler constraints = new ReceiverHandler(false, 4, sdkRef2);
            ResourceColors.registerReceiver(sdkRef2.context, constraints, intentFilter, null, 2);
            ChannelLogger receiverLogger = sdkRef2.logger;
            MeasurementSdk.requireReady(receiverLogger);
            receiverLogger.debug.log("Registered app receiver");
            if (registerBatches) {
                MeasurementSdk.requireCreated(sdkRef.jobScheduler);
                sdkRef.jobScheduler.schedule((Long) FeatureFlags.TRIGGER_DELAY.get(null));
            }
        }

        // Start-up picks at most one new consent policy, in priority order. First come the
        // manifest defaults for ad and analytics storage. Next is a default policy when a gmp app
        // id exists and the stored source is one of the listed values. Last is consent carried in
        // the install parameters bundle when there is no gmp app id.
        ConsentPolicy storedConsent = store.getConsent();
        ConsentStatus consentStatus = settings.getConsentStatus("google_analytics_default_allow_ad_storage", false);
        ConsentStatus consentStatus2 = settings.getConsentStatus("google_analytics_default_allow_analytics_storage", false);
        ConsentStatus consentStatus3 = ConsentStatus.UNINITIALIZED;
        ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
        V_2 initParameters = installParams.parameters;
        TrackingManager tracking = sdkRef.tracking;
        ConsentPolicy consentPolicy = null;
        // The manifest defaults apply when either one is set and source -10 may override the
        // stored consent_source, which reads as 100 when absent. The policy holds both statuses,
        // whether set or not.
        if ((consentStatus != consentStatus3 || consentStatus2 != consentStatus3)
                && ConsentPolicy.canOverride(-10, store.getPreferences().getInt("consent_source", 100))) {
            EnumMap enumMap = new EnumMap<>(ConsentType.class);
            enumMap.put(ConsentType.AD_STORAGE, consentStatus);
            enumMap.put(analyticsStorage, consentStatus2);
            consentPolicy = new ConsentPolicy(enumMap, -10);
        } else if (!TextUtils.isEmpty(sdkRef.getAppInfo().getGmpAppId())
                && (storedConsent.source == 0 || storedConsent.source == 30 || storedConsent.source == 10
                || storedConsent.source == 30 || storedConsent.source == 30 || storedConsent.source == 40)) {
            // This branch writes a -10 policy directly, with false as the second argument. It
            // leaves consentPolicy null, so the stored consent read earlier is what gets applied
            // below.
            MeasurementSdk.requireInitialized(tracking);
            tracking.setConsent(new ConsentPolicy(-10), false);
        } else if (!settings.isEnabled(null, FeatureFlags.IGNORE_ADMOB_ID) && TextUtils.isEmpty(sdkRef.getAppInfo().getGmpAppId())
                && initParameters != null && initParameters.g != null
                && ConsentPolicy.canOverride(30, store.getPreferences().getInt("consent_source", 100))) {
            // The bundle policy uses source 30. It requires IGNORE_ADMOB_ID to be off, no gmp app
            // id, and that source 30 may override the stored source.
            ConsentPolicy bundleConsent = ConsentPolicy.fromBundle(30, initParameters.g);
            // Only used when the bundle sets at least one consent type.
            for (Object status : bundleConsent.statuses.values()) {
                if ((ConsentStatus) status != consentStatus3) {
                    consentPolicy = bundleConsent;
                    break;
                }
            }
        }
        // A chosen policy is written with true and replaces storedConsent, so applyConsent
        // receives the policy now in effect.
        if (consentPolicy != null) {
            MeasurementSdk.requireInitialized(tracking);
            tracking.setConsent(consentPolicy, true);
            storedConsent = consentPolicy;
        }
        MeasurementSdk.requireInitialized(tracking);
        tracking.applyConsent(storedConsent);
        store.enforceThread();
        // The ad_user_data consent follows the same priority order, using the source parsed from
        // dma_consent_settings. The ad personalization default is only logged.
        int dmaSource = ConsentSettings.parse(store.getPreferences().getString("dma_consent_settings", null)).source;
        ConsentStatus consentStatus4 = settings.getConsentStatus("google_analytics_default_allow_ad_personalization_signals", true);
        LogChannel verbose = sdkLogger.verbose;
        if (consentStatus4 != consentStatus3) {
            MeasurementSdk.requireReady(sdkLogger);
            verbose.logValue(consentStatus4, "Default ad personalization consent from Manifest");
        }
        ConsentStatus consentStatus5 = settings.getConsentStatus("google_analytics_default_allow_ad_user_data", true);
        MeasurementSdk trackingOwner = (MeasurementSdk) tracking.owner;
        // A manifest default for ad_user_data wins whenever canOverride(-10, dmaSource) allows it,
        // and only AD_USER_DATA is set in the resulting settings object.
        if (consentStatus5 != consentStatus3 && ConsentPolicy.canOverride(-10, dmaSource)) {
            MeasurementSdk.requireInitialized(tracking);
            EnumMap enumMap2 = new EnumMap<>(ConsentType.class);
            enumMap2.put(ConsentType.AD_USER_DATA, consentStatus5);
            tracking.setDmaConsent(new ConsentSettings(enumMap2, -10, null, null), true);
        } else if (!TextUtils.isEmpty(sdkRef.getAppInfo().getGmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
            // With a gmp app id and a dmaSource of 0 or 30, settings with no values are written at
            // source -10.
            MeasurementSdk.requireInitialized(tracking);
            tracking.setDmaConsent(new ConsentSettings((Boolean) null, -10, (Boolean) null, (String) null), true);
        } else {
            // Without a gmp app id, bundle consent at source 30 is applied only if it sets at
            // least one type. The allow_personalized_ads user property is written from the bundle
            // only when none is stored yet.
            if (TextUtils.isEmpty(sdkRef.getAppInfo().getGmpAppId()) && initParameters != null) {
                Bundle extras = initParameters.g;
                if (extras != null && ConsentPolicy.canOverride(30, dmaSource)) {
                    ConsentSettings settings2 = ConsentSettings.fromBundle(30, extras);
                    boolean anySet = false;
                    for (Object status : settings2.statuses.values()) {
                        if ((ConsentStatus) status != consentStatus3) {
                            anySet = true;
                            break;
                        }
                    }
                    if (anySet) {
                        MeasurementSdk.requireInitialized(tracking);
                        tracking.setDmaConsent(settings2, true);
                    }
                }
            }
            if (TextUtils.isEmpty(sdkRef.getAppInfo().getGmpAppId()) && initParameters != null) {
                Bundle extras2 = initParameters.g;
                if (extras2 != null && store.personalizedAds.get() == null) {
                    Boolean allowPersonalizedAds = ConsentSettings.readPersonalizedAds(extras2);
                    if (allowPersonalizedAds != null) {
                        MeasurementSdk.requireInitialized(tracking);
                        String value = allowPersonalizedAds.toString();
                        long now = System.currentTimeMillis();
                        tracking.setUserProperty(initParameters.e, "allow_personalized_ads", value, false, now);
                    }
                }
            }
        }
        Boolean tcfEnabled = settings.getBoolean("google_analytics_tcf_data_enabled");
        // TCF support is on unless google_analytics_tcf_data_enabled is explicitly false. A
        // missing value counts as enabled.
        if (tcfEnabled == null || tcfEnabled) {
            MeasurementSdk.requireReady(sdkLogger);
            debug.log("TCF client enabled.");
            MeasurementSdk.requireInitialized(tracking);
            tracking.enforceThread();
            ChannelLogger startType = trackingOwner.logger;
            MeasurementSdk.requireReady(startType);
            startType.debug.log("Register tcfPrefChangeListener.");
            // The background task and the listener are created together on first use. The listener
            // is then registered on the default preferences, and refreshTcf() reads the current
            // values.
            if (tracking.prefsListener == null) {
                tracking.tcfTask = new BackgroundTask(tracking, trackingOwner, 2);
                tracking.prefsListener = new ConsentListener(tracking);
            }
            PreferenceStore ownerPrefs = trackingOwner.prefs;
            MeasurementSdk.requireNonNull(ownerPrefs);
            ownerPrefs.getDefaultPreferences().registerOnSharedPreferenceChangeListener(tracking.prefsListener);
            MeasurementSdk.requireInitialized(tracking);
            tracking.refreshTcf();
        }
        InstallTimeStore callbackStore = store.firstOpenTime;
        long storedFirstOpen = callbackStore.get();
        long startTime = sdkRef.startTime;
        // The first open time is persisted only once. A stored 0 is replaced by this start's time,
        // and any other value is kept.
        if (storedFirstOpen == 0L) {
            MeasurementSdk.requireReady(sdkLogger);
            verbose.logValue(startTime, "Persisting first open");
            callbackStore.set(startTime);
        }
        MeasurementSdk.requireInitialized(tracking);
        TypedHolder typedHolder = tracking.pendingHolder;
        // The cached preference value is cleared when the pending holder has something pending and
        // reports that it should be cleared.
        if (typedHolder.hasPending() && typedHolder.shouldClear()) {
            PreferenceStore holderPrefs = ((MeasurementSdk) typedHolder.owner).prefs;
            MeasurementSdk.requireNonNull(holderPrefs);
            holderPrefs.cachedValue.set(null);
        }
        // When uploading is not possible, diagnostics are logged only if measurement is enabled.
        // The receiver and service checks are skipped for restricted contexts and package-side
        // settings.
        if (!sdkRef.canUpload()) {
            if (sdkRef.isMeasurementEnabled()) {
                if (!helper.hasPermission("android.permission.INTERNET")) {
                    MeasurementSdk.requireReady(sdkLogger);
                    errors.log("App is missing INTERNET permission");
                }
                if (!helper.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                    MeasurementSdk.requireReady(sdkLogger);
                    errors.log("App is missing ACCESS_NETWORK_STATE permission");
                }
                Context sdkContext = sdkRef.context;
                if (!SecurityUtils.of(sdkContext).isRestricted() && !settings.isPackageSide()) {
                    if (!UtilsHelper.isReceiverEnabled(sdkContext)) {
                        MeasurementSdk.requireReady(sdkLogger);
                        errors.log("AppMeasurementReceiver not registered/enabled");
                    }
                    if (!UtilsHelper.isServiceEnabled(sdkContext)) {
                        MeasurementSdk.requireReady(sdkLogger);
                        errors.log("AppMeasurementService not registered/enabled");
                    }
                }
                MeasurementSdk.requireReady(sdkLogger);
                errors.log("Uploading is not possible. App measurement disabled");
            }
        } else {
            boolean noGmpAppId = TextUtils.isEmpty(sdkRef.getAppInfo().getGmpAppId());
            StringPreference rolloutState = store.rolloutState;
            // The app-id section runs when a gmp app id exists, or when IGNORE_ADMOB_ID is off and
            // an admob app id exists.
            if (!noGmpAppId || !settings.isEnabled(null, FeatureFlags.IGNORE_ADMOB_ID) && !TextUtils.isEmpty(sdkRef.getAppInfo().getAdmobAppId())) {
                ConfigKey ignoreAdmob = FeatureFlags.IGNORE_ADMOB_ID;
                boolean appIdChanged;
                // With IGNORE_ADMOB_ID on, only the gmp ids are compared, and only when both the
                // current and the saved id are non-empty. For example, an empty saved id with a
                // current id set counts as unchanged. Otherwise UtilsHelper.appIdChanged decides
                // from both pairs of ids.
                if (settings.isEnabled(null, ignoreAdmob)) {
                    String currentId = sdkRef.getAppInfo().getGmpAppId();
                    store.enforceThread();
                    String savedId = store.getPreferences().getString("gmp_app_id", null);
                    boolean currentEmpty = TextUtils.isEmpty(currentId);
                    boolean savedEmpty = TextUtils.isEmpty(savedId);
                    if (!currentEmpty && !savedEmpty) {
                        NullChecks.checkNotNull(currentId);
                        appIdChanged = !currentId.equals(savedId);
                    } else {
                        appIdChanged = false;
                    }
                } else {
                    String currentId = sdkRef.getAppInfo().getGmpAppId();
                    store.enforceThread();
                    String savedId = store.getPreferences().getString("gmp_app_id", null);
                    String currentAdmobId = sdkRef.getAppInfo().getAdmobAppId();
                    store.enforceThread();
                    appIdChanged = helper.appIdChanged(currentId, savedId, currentAdmobId, store.getPreferences().getString("admob_app_id", null));
                }
                // On an id change, all stored preferences are wiped except measurement_enabled,
                // which is read first and written back if it existed. Stored data, the uploader
                // cache and connection, the first open time and the rollout state are reset as
                // well.
                if (appIdChanged) {
                    MeasurementSdk.requireReady(sdkLogger);
                    info.log("Rechecking which service to use due to a GMP App Id change");
                    store.enforceThread();
                    store.enforceThread();
                    Boolean measurementEnabled;
                    if (store.getPreferences().contains("measurement_enabled")) {
                        measurementEnabled = store.getPreferences().getBoolean("measurement_enabled", true);
                    } else {
                        measurementEnabled = null;
                    }
                    SharedPreferences.Editor edit2 = store.getPreferences().edit();
                    edit2.clear();
                    edit2.apply();
                    if (measurementEnabled != null) {
                        store.enforceThread();
                        SharedPreferences.Editor edit3 = store.getPreferences().edit();
                        edit3.putBoolean("measurement_enabled", measurementEnabled);
                        edit3.apply();
                    }
                    sdkRef.getStorage().resetData();
                    sdkRef.uploader.clearCache();
                    sdkRef.uploader.reconnect();
                    callbackStore.set(startTime);
                    rolloutState.set(null);
                }
                // The current ids are saved for comparison on the next start. With IGNORE_ADMOB_ID
                // on, the saved admob id is cleared to null.
                String gmpAppId = sdkRef.getAppInfo().getGmpAppId();
                store.enforceThread();
                SharedPreferences.Editor edit4 = store.getPreferences().edit();
                edit4.putString("gmp_app_id", gmpAppId);
                edit4.apply();
                if (settings.isEnabled(null, ignoreAdmob)) {
                    store.enforceThread();
                    SharedPreferences.Editor edit6 = store.getPreferences().edit();
                    edit6.putString("admob_app_id", null);
                    edit6.apply();
                } else {
                    String admobAppId = sdkRef.getAppInfo().getAdmobAppId();
                    store.enforceThread();
                    SharedPreferences.Editor edit5 = store.getPreferences().edit();
                    edit5.putString("admob_app_id", admobAppId);
                    edit5.apply();
                }
            }
            // Rollout state is dropped when analytics storage consent is not granted. The tracking
            // manager then receives whatever value remains, which may be null.
            if (!store.getConsent().isGranted(analyticsStorage)) {
                rolloutState.set(null);
            }
            MeasurementSdk.requireInitialized(tracking);
            String rollouts = rolloutState.get();
            tracking.currentRollouts.set(rollouts);
            try {
                // If the remote config class cannot be loaded, stored active rollouts are cleared
                // with a warning. When the class loads, nothing changes.
                sdkRef2.context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
            } catch (ClassNotFoundException unused4) {
                StringPreference activeRollouts = store.activeRollouts;
                if (!TextUtils.isEmpty(activeRollouts.get())) {
                    MeasurementSdk.requireReady(sdkLogger);
                    sdkLogger.warn.log("Remote config removed with active feature rollouts");
                    activeRollouts.set(null);
                }
            }
            if (!TextUtils.isEmpty(sdkRef.getAppInfo().getGmpAppId()) || !settings.isEnabled(null, FeatureFlags.IGNORE_ADMOB_ID) && !TextUtils.isEmpty(sdkRef.getAppInfo().getAdmobAppId())) {
                boolean enabled = sdkRef.isMeasurementEnabled();
                SharedPreferences storePreferences = store.preferences;
                // Deferred collection is stored as the inverse of enabled, but only when neither
                // the preferences nor the settings already define it.
                if ((storePreferences == null || !storePreferences.contains("deferred_analytics_collection")) && !settings.isDeferredConfigured()) {
                    store.setDeferredCollection(!enabled);
                }
                // Collection starts only when measurement is enabled. Then the session timer
                // starts, an app instance id is requested with an empty AtomicReference, and the
                // stored dma settings bundle is handed to the uploader.
                if (enabled) {
                    MeasurementSdk.requireInitialized(tracking);
                    tracking.startCollection();
                }
                EventAccess eventaccess = sdkRef.events;
                MeasurementSdk.requireInitialized(eventaccess);
                eventaccess.sessionTimer.start();
                sdkRef.getUploader().requestAppInstanceId(new AtomicReference<>());
                sdkRef.getUploader().applyConsentBundle(store.dmaSettings.read());
            }
        }
        O3_2.b();
        if (settings.isEnabled(null, FeatureFlags.TRIGGER_URIS)) {
            helper.enforceThread();
            if (helper.getAdServicesVersion() == 1L) {
                // Trigger URI fetching waits until some time after boot. The delay is
                // BOOT_DELAY_SECONDS in milliseconds plus 0 to 4999 ms of jitter, minus the time
                // since boot, with a 500 ms floor. Example: a 60 s flag, jitter of 1000 and 20000
                // ms since boot give 41000 ms, while 90000 ms since boot gives 500.
                long bootDelay = ((Integer) FeatureFlags.BOOT_DELAY_SECONDS.get(null)).intValue() * 1000L + new Random().nextInt(5000);
                long max2 = Math.max(500L, bootDelay - SystemClock.elapsedRealtime());
                if (max2 > 500L) {
                    MeasurementSdk.requireReady(sdkLogger);
                    verbose.logValue(max2, "Waiting to fetch trigger URIs until some time after boot. Delay in millis");
                }
                MeasurementSdk.requireInitialized(tracking);
                tracking.enforceThread();
                // The trigger task is created once and reused, then scheduled with the computed
                // delay.
                if (tracking.triggerTask == null) {
                    tracking.triggerTask = new BackgroundTask(tracking, trackingOwner, 0);
                }
                tracking.triggerTask.schedule(max2);
            }
        }
        // measurementFlag is set last, after every earlier step of start-up has finished without
        // throwing.
        store.measurementFlag.set(true);
    }

    /**
     * Sends the screen change in payload to the bound service of the uploader in holder. With no
     * service bound, an error is logged and nothing is sent.
     */
    private void sendCurrentScreen() {
        Uploader screenUploader = (Uploader) this.holder;
        ScreenReporter screenReporter = screenUploader.service;
        MeasurementSdk screenSdk = (MeasurementSdk) screenUploader.owner;
        if (screenReporter == null) {
            ChannelLogger screenLogger = screenSdk.logger;
            MeasurementSdk.requireReady(screenLogger);
            screenLogger.error.log("Failed to send current screen to service");
            return;
        }
        try {
            ScreenChange screenChange = (ScreenChange) this.payload;
            // A null screen change clears the screen, with null names and an id of 0. The package
            // name always comes from the SDK context.
            if (screenChange == null) {
                screenReporter.setCurrentScreen(null, null, 0L, screenSdk.context.getPackageName());
            } else {
                long screenId = screenChange.screenId;
                screenReporter.setCurrentScreen(screenChange.screenName, screenChange.screenClass, screenId, screenSdk.context.getPackageName());
            }
            // recordSent() runs only after a successful call. A RemoteException is logged instead
            // and skips it.
            screenUploader.recordSent();
        } catch (RemoteException e) {
            ChannelLogger screenLogger2 = ((MeasurementSdk) screenUploader.owner).logger;
            MeasurementSdk.requireReady(screenLogger2);
            screenLogger2.error.logValue(e, "Failed to send current screen to the service");
        }
    }

    /**
     * Runs the Runnable in holder and then releases the ReleasableLock in payload while holding
     * its monitor. The release happens even if run() throws, and that exception still propagates
     * to the caller.
     */
    private void runAndUnlock() {
        try {
            ((Runnable) this.holder).run();
        } finally {
            synchronized (((ReleasableLock) this.payload).lock) {
                ((ReleasableLock) this.payload).release();
            }
        }
    }

    /**
     * Builds a kind-9 runner. The histogram store becomes payload, and the holder supplies the
     * AppConfig whose thick flag sets each event's tier.
     */
    public TaskRunner(HistogramStore histogramStore, ObjectHolder holder) {
        this.kind = 9;
        EventType eventType = EventType.UNKNOWN_EVENT;
        this.payload = histogramStore;
        this.holder = holder;
    }

    /**
     * Builds a kind-18 runner, with the referrer service as payload and the first request as
     * holder. The third argument is not stored.
     */
    public TaskRunner(ReferrerRequest holder2, com.google.android.gms.internal.measurement.C_2 service, ReferrerRequest request) {
        this.kind = 18;
        this.payload = service;
        this.holder = holder2;
    }

    /**
     * General-purpose constructor with the reverse slot order: the first object becomes holder,
     * the second becomes payload, and the boolean is not stored. Example: new TaskRunner(manager,
     * value, false, 24) makes manager the holder and value the payload.
     */
    public TaskRunner(Object payload2, Object payload3, boolean z, int i) {
        this.kind = i;
        this.holder = payload2;
        this.payload = payload3;
    }
}
