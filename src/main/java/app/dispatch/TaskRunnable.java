/*
 * Carries three objects plus an integer kind and, when run, performs the deferred action that kind
 * selects. The actions include completing an auth request, reconfiguring a video encoder session,
 * registering audio callbacks, loading an emoji font provider and updating ride booking options.
 * The first constructor takes kind from its mode argument, while the encoder-error constructor
 * always sets kind 11 and ignores mode. run() casts target, argument and extra to the types its
 * case expects, so a caller must pair each kind with matching objects or the cast throws
 * ClassCastException. Any kind outside 0 to 28 reaches the default branch, which launches a screen
 * through a reflective callback proxy.
 */
package app.dispatch;

import app.task.SerializerSupplier;
import app.task.VideoRecorder;
import app.task.ComposeGroups;
import app.task.RepeatingCaptureCallback;
import app.task.SessionFutureResolver;
import app.task.Ping;
import app.task.EncoderSession;
import app.task.EncoderConfig;
import app.task.AudioCallback;

import app.messaging.FilesCallback;
import app.messaging.AttachmentUploader;

import app.core.FontProviders;
import app.core.LoaderCallback;

import app.ui.payment.WorkIds;
import app.ui.payment.FutureAdapters;

import app.ui.components.Conditions;

import booking.BookingViewModel;
import booking.BookingOptionsBuilder;
import booking.OptionList;

import rides.RideOptions;

import app.support2.ComponentAdapter;

import app.core2.WorkId;
import app.core2.AudioSourceCallback;
import app.core2.CompositionSetup;

import ride.ui.RideScreens;
import ride.ui.ScreenRequest;
import ride.ui.ScreenLauncher;
import ride.ui.CallbackHandler;

import graphics.Transactions;

import com.ixrevan.sns.internal.core.presentation.camera.CameraX;

import ride.session.ConnectionConfig;
import ride.session.ConnectionSettings;
import ride.session.Timestamped;

import connection.RideConnection;
import trips.BookingRef;
import periods.PeriodInfo;
import events.RideEvent;
import concurrent.FutureResult;
import sync.SyncGroups;
import surfaces.SurfaceControls;
import checks.StateChecks;
import runnables.IndexedRunnable;
import video.SurfaceSyncHolder;
import emoji.FontLoader;
import fonts.FontConfig;
import fonts.FontMetadataLoader;
import fonts.MetadataLoader;
import fonts.LoadCallback;
import codec.EncoderCallback;
import codec.EncodeException;
import codec.MediaEncoder;
import codec.SurfaceInput;
import codec.ObserverRegistry;
import codec.EncoderControl;
import codec.CallbackTask;
import quirks.Quirks;
import media.StateValue;
import media.EncoderInfoFinder;
import tasks.DispatchTask;
import audio.AudioInput;
import audio.AudioRecordStream;
import audio.AudioStreamWrapper;
import audio.RecordingStateCallback;
import compat.AudioRecordCompat;
import preview.SurfaceRequestCallback;
import preview.SurfaceViewImplementation;
import listeners.SurfaceUnusedListener;
import futures.CompleterFuture;
import futures.FutureCompleter;
import monitor.RequestMonitor;
import monitor.RequestListener;
import work.WorkProcessor;
import work.WorkerRunner;
import work.ExecutionListener;
import async.ResultFuture;
import async.SettableResult;
import logging.WorkLogger;
import util.States;
import init.CrashReportingInit;
import logs.DebugLog;
import collection.IndexedMap;
import completion.TaskResult;
import errors.ServiceException;
import errors.ServiceErrorException;
import errors.RequestError;
import safety.CrashShield;

import io.intercom.android.sdk.overlay.OverlayPresenter;

import j$.util.Objects;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.ImageProcessor;
import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;
import androidx.fragment.app.A0_2;
import androidx.fragment.app.F0_2;
import androidx.fragment.app.L0_2;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

// Runs one of several deferred actions; kind selects the action and how the three stored objects are read.
public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch in run(). Values 0 to 28 each have their own case, and every other value
     * uses the screen-launch default.
     */
    public final int kind;
    /**
     * Main receiver of the action; its type depends on kind, for example an auth handler for 0 or
     * a VideoRecorder for 4.
     */
    public final Object target;
    /**
     * Second object, usually the request or data the action consumes; kind 11 stores the error
     * message here.
     */
    public final Object argument;
    /**
     * Third object, usually a bundle, executor or callback; kind 11 stores the Throwable cause
     * here.
     */
    public final Object extra;

    /**
     * Stores the objects in order as target, argument and extra, and mode becomes kind unchanged.
     */
    public TaskRunnable(Object first, Object second, Object third, int mode) {
        kind = mode;
        target = first;
        argument = second;
        extra = third;
    }

    /**
     * kind is fixed at 11 whatever mode is passed, so run() always wraps message and cause into an
     * EncodeException for codec.
     */
    public TaskRunnable(EncoderCallback codec, int mode, String message, Throwable cause) {
        kind = 11;
        target = codec;
        argument = message;
        extra = cause;
    }

    /**
     * Builds the font config from the loader's context, gives the executor to the metadata loader,
     * then starts loading with a callback bound to that same executor. Any failure, including a
     * device without a provider, is reported to the callback, and the executor is then shut down.
     */
    private final void loadFontProvider() {
        FontLoader loader=(FontLoader)target;
        LoaderCallback callback=(LoaderCallback)argument;
        ThreadPoolExecutor executor=(ThreadPoolExecutor)extra;
        // Throws NullPointerException at once if target is null.
        loader.getClass();
        try{
            FontConfig config=FontProviders.create(loader.context);
            if(config==null){
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            FontMetadataLoader metadataLoader=(FontMetadataLoader)config.loader;
            // The executor is written while holding metadataLoader.lock and before load() is
            // called, so the load sees it.
            synchronized(metadataLoader.lock){
                metadataLoader.executor=executor;
            }
            ((MetadataLoader)config.loader).load(new LoadCallback(callback,executor));
        }catch(Throwable throwable){
            // ThreadPoolExecutor.shutdown lets queued tasks finish but refuses new ones once the
            // failure is reported.
            callback.onFailed(throwable);
            executor.shutdown();
        }
    }

    @Override
    public final void run() {
        // Every case returns or throws at its end, so no kind falls through into the next.
        switch (kind) {
            // Kind 0 processes the request, then completes it with the bundle and no error. A
            // ServiceException from process or from that first complete call completes the request
            // again with a null bundle and the exception.
            case 0:
                AuthHandler holder=(AuthHandler)target;
                AuthRequest schedule=(AuthRequest)argument;
                Bundle bundle=(Bundle)extra;
                try{
                    holder.process(schedule,bundle);
                    holder.complete(schedule,bundle,null);
                }catch(ServiceException exception){
                    holder.complete(schedule,null,exception);
                }
                return;
            // Kind 1 sends the request and response data to handleSuccess. A ServiceErrorException
            // is reported with the error's type, message and code as text, so code 500 is passed
            // as "500". Any other ServiceException reports only its message, with null type and
            // code.
            case 1:{
                NativeAuthHandler adapter=(NativeAuthHandler)target;
                AuthRequest request=(AuthRequest)argument;
                Bundle responseData=(Bundle)extra;
                try{
                    adapter.process(request,responseData);
                    adapter.handleSuccess(request,responseData);
                }catch(ServiceErrorException portalError){
                    RequestError errorResponse=portalError.error;
                    adapter.handleError(request,errorResponse.type,errorResponse.getErrorMessage(),String.valueOf(errorResponse.code));
                }catch(ServiceException connectionError){
                    adapter.handleError(request,null,connectionError.getMessage(),null);
                }
                return;
            }
            // Kind 2 logs that the listener finished and removes the completed future from the
            // monitor's request list.
            case 2:
                RequestMonitor tracker=(RequestMonitor)target;
                tracker.getClass();
                Log.d("RequestMonitor","RequestListener "+(RequestListener)argument+" done "+tracker);
                ((List)tracker.requests).remove((CompleterFuture)extra);
                return;
            case 3:
                // Reschedule unless the execution result says otherwise.
                boolean executed=true;
                WorkProcessor dispatcher=(WorkProcessor)target;
                ResultFuture execution=(SettableResult)argument;
                WorkerRunner job=(WorkerRunner)extra;
                dispatcher.getClass();
                try{
                    executed=(Boolean)execution.get();
                }catch(InterruptedException|ExecutionException ignored){
                }
                // Removal, logging and listener notification all happen as one step under
                // dispatcher.lock.
                synchronized(dispatcher.lock){
                    WorkId workerRequest=WorkIds.idOf(job.spec);
                    String workerId=workerRequest.id;
                    // Removes the entry only if it still maps to this exact runner, so a newer
                    // runner stored under the same id is kept.
                    if(dispatcher.findWorker(workerId)==job) dispatcher.removeWorker(workerId);
                    WorkLogger.get().debug(WorkProcessor.TAG,WorkProcessor.class.getSimpleName()+" "+workerId+" executed; reschedule = "+executed);
                    // Each registered listener receives the work id together with the reschedule
                    // flag.
                    for(ExecutionListener listener:(ArrayList<ExecutionListener>)dispatcher.listeners) listener.onExecuted(workerRequest,executed);
                }
                return;
            // Kind 4 tells the previous surface request that no surface will come, if it exists
            // and was never serviced, and then stores and handles the new request and timebase.
            case 4:{
                VideoRecorder recorder=(VideoRecorder)target;
                SurfaceRequest pending=recorder.surfaceRequest;
                if(pending!=null&&!pending.isServiced()){
                    recorder.surfaceRequest.willNotProvideSurface();
                }
                // The field assignments sit inside the call arguments, so the recorder holds the
                // new request and timebase before onSurfaceRequested runs.
                recorder.onSurfaceRequested(recorder.surfaceRequest=(SurfaceRequest)argument,recorder.surfaceTimebase=(Timebase)extra,true);
                return;
            }
            // Kind 5 decides whether an unserviced surface request needs a fresh encoder session.
            // Serviced requests, and requests that a configured session already owns, are only
            // logged.
            case 5:{
                SerializerSupplier serializerSupplier=(SerializerSupplier)target;
                serializerSupplier.getClass();
                SurfaceRequest request=(SurfaceRequest)argument;
                VideoRecorder recorder=(VideoRecorder)serializerSupplier.recorder;
                if(!request.isServiced()){
                    EncoderSession session=recorder.encoderSession;
                    boolean createNewSession=false;
                    // A session already configured for this request is kept; every other handled state gets a new one.
                    switch(States.ordinal(session.state)){
                        case 1:
                        case 3:
                            // The comparison checks object identity, so a different SurfaceRequest
                            // object always triggers a new session, even if it describes the same
                            // surface.
                            if(session.surfaceRequest!=request) createNewSession=true;
                            break;
                        case 0:
                        case 2:
                        case 4:
                            createNewSession=true;
                            break;
                        default:
                            // Any ordinal outside 0 to 4 aborts the whole task with
                            // IllegalStateException.
                            throw new IllegalStateException("State "+ComposeGroups.stateName(session.state)+" is not handled");
                    }
                    if(createNewSession){
                        Executor executor=recorder.executor;
                        EncoderSession newSession=new EncoderSession(recorder.encoderFactory,executor,recorder.sequentialExecutor);
                        EncoderConfig videoEncoderConfig=(EncoderConfig)VideoRecorder.getValue(recorder.videoSpec);
                        EncoderInfoFinder mediaStateImpl=recorder.encoderInfoFinder;
                        FutureResult configureFuture;
                        // A freshly built session is expected at ordinal 0. Any other state
                        // produces a failed future instead of starting configuration.
                        if(States.ordinal(newSession.state)!=0){
                            configureFuture=Futures.immediateFailedFuture(new IllegalStateException("configure() shouldn't be called in ".concat(ComposeGroups.stateName(newSession.state))));
                        }else{
                            // Moves the session to state 2 and binds it to this request before its
                            // futures are created.
                            newSession.state=2;
                            newSession.surfaceRequest=request;
                            Logger.d("VideoEncoderSession","Create VideoEncoderSession: "+newSession);
                            // The ready and released futures come from resolver modes 0 and 1 on
                            // the same session.
                            newSession.readyFuture=FutureAdapters.getFuture(new SessionFutureResolver(newSession,0));
                            newSession.releasedFuture=FutureAdapters.getFuture(new SessionFutureResolver(newSession,1));
                            CompleterFuture encoderFuture=FutureAdapters.getFuture(new Ping(newSession,request,(Timebase)extra,mediaStateImpl,videoEncoderConfig));
                            // The outcome of the encoder future is observed on the session's own
                            // callback executor.
                            Futures.addCallback(encoderFuture,new CrashReportingInit(16,newSession),newSession.callbackExecutor);
                            // Cancelling the returned future does not cancel encoderFuture itself.
                            configureFuture=Futures.nonCancellationPropagating(encoderFuture);
                        }
                        // The recorder switches to the new session before configuration finishes,
                        // so later requests are compared against it.
                        recorder.encoderSession=newSession;
                        // Runs on recorder.executor once configuration either succeeds or fails.
                        Futures.addCallback(configureFuture,new CompositionSetup(serializerSupplier,newSession,false,6),executor);
                        return;
                    }
                }
                // Reached when the request was already serviced or when the current session keeps
                // this same request.
                Logger.w("Recorder","Ignore the SurfaceRequest "+request+" isServiced: "+request.isServiced()+" VideoEncoderSession: "+recorder.encoderSession+" has been configured with a persistent in-progress recording.");
                return;
            }
            // Kind 6 must run on the main thread. It sets the cancellation flag first and then
            // removes the repeating capture callback from the session config builder.
            case 6:
                Conditions.checkState("Surface update cancellation should only occur on main thread.",Threads.isMainThread());
                ((AtomicBoolean)target).set(true);
                RepeatingCaptureCallback repeatingCameraCaptureCallback=(RepeatingCaptureCallback)extra;
                ((SessionConfig.Builder)argument).removeCameraCaptureCallback(repeatingCameraCaptureCallback);
                return;
            case 7:
                // Kind 7 loads the font provider using the loader, callback and executor stored in
                // this task.
                loadFontProvider();
                return;
            // Kind 8 resolves the URI list to files on the running thread. A null callback means
            // the files are fetched but nobody receives them.
            case 8:
                AttachmentUploader chatService=(AttachmentUploader)target;
                List<File> files=chatService.fileProvider.fetchFilesFromUris((ArrayList)argument);
                FilesCallback callback=(FilesCallback)extra;
                if(callback!=null){
                    DebugLog.debug("Sending to callback success");
                    callback.internalSuccess(files);
                }
                return;
            // Kind 9 stores the executor and callback only while the audio source is at ordinal 0.
            // Ordinals 1 and 2 throw AssertionError, and any later state ignores the call without
            // any effect.
            case 9:
                AudioInput audioSource=(AudioInput)target;
                switch(States.ordinal(audioSource.state)){
                    case 0:
                        audioSource.callbackExecutor=(Executor)argument;
                        audioSource.callback=(AudioSourceCallback)extra;
                        return;
                    case 1:
                    case 2:
                        throw new AssertionError("The audio recording callback must be registered before the audio source is started.");
                    default:
                        return;
                }
            // Kind 10 refuses to run if the stream has started or been released, requires a
            // non-null executor, and then stores the callback and executor.
            case 10:
                AudioRecordStream audioStream=((AudioStreamWrapper)target).stream;
                AudioCallback audioStreamConfig=(AudioCallback)argument;
                Conditions.checkState("AudioStream can not be started when setCallback.",!audioStream.started.get());
                audioStream.checkNotReleased();
                Executor executor=(Executor)extra;
                Conditions.checkArgument("executor can't be null with non-null callback.",executor!=null);
                audioStream.callback=audioStreamConfig;
                audioStream.callbackExecutor=executor;
                // On API 29 and later, the recording-state callback is unregistered from the
                // AudioRecord and registered again with the new executor. The same callback object
                // is reused once it exists.
                if(Build.VERSION.SDK_INT>=29){
                    RecordingStateCallback previousCallback=audioStream.recordingCallback;
                    if(previousCallback!=null){
                        AudioRecordCompat.unregisterCallback(audioStream.audioRecord,previousCallback);
                    }
                    if(audioStream.recordingCallback==null){
                        audioStream.recordingCallback=new RecordingStateCallback(audioStream);
                    }
                    AudioRecordCompat.registerCallback(audioStream.audioRecord,executor,audioStream.recordingCallback);
                }
                return;
            // Kind 11 wraps the message and cause into an EncodeException and delivers it to the
            // codec callback.
            case 11:
                EncodeException codecException=new EncodeException((String)argument,(Throwable)extra);
                ((EncoderCallback)target).onEncodeError(codecException);
                return;
            // Kind 12 works on the codec unless the encoder is in state 8. An encoder with an open
            // surface input on a device without the stop-after-surface-removal quirk is flushed,
            // and any other encoder has its codec stopped.
            case 12:{
                MediaEncoder multiplexer=(MediaEncoder)target;
                ArrayList encodedData=(ArrayList)argument;
                Runnable inputBufferCallback=(Runnable)extra;
                if(multiplexer.state!=8){
                    if(!encodedData.isEmpty()) Logger.d(multiplexer.tag,"encoded data and input buffers are returned");
                    // Quirks.all.get returns null when the quirk is absent, so flushing is chosen
                    // only on devices that lack it.
                    if(multiplexer.input instanceof SurfaceInput&&!multiplexer.inputClosed&&Quirks.all.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class)==null){
                        multiplexer.mediaCodec.flush();
                        multiplexer.flushed=true;
                    }else{
                        multiplexer.mediaCodec.stop();
                    }
                }
                // Input buffers are returned before the saved state decides the next step.
                inputBufferCallback.run();
                int state=multiplexer.state;
                // State 7 releases the encoder. Any other state resets the codec unless it was
                // just flushed, returns to state 1, restarts for states 5 and 6, and pauses again
                // for 6. For example, state 6 with an open surface input ends flushed, not reset,
                // started and paused.
                if(state==7){
                    multiplexer.releaseInternal();
                }else{
                    if(!multiplexer.flushed) multiplexer.resetCodec();
                    multiplexer.setState(1);
                    if(state==5||state==6){
                        multiplexer.start();
                        if(state==6){
                            multiplexer.pause();
                        }
                    }
                }
                return;
            }
            // Kind 13 maps the observer to its executor, replacing any earlier executor for that
            // observer, then posts the current value so the observer starts from the latest state.
            case 13:
                ObserverRegistry sharedState=(ObserverRegistry)target;
                ((Map)sharedState.observers).put((Observable.Observer)argument,(Executor)extra);
                StateValue valueHolder=sharedState.value;
                ((Executor)extra).execute(new DispatchTask(24,(Observable.Observer)argument,valueHolder));
                return;
            // Kind 14 does nothing while the encoder is in state 8. Otherwise it posts a
            // CallbackTask to the supplied executor, and a rejected post is only logged.
            case 14:
                Executor callbackExecutor=(Executor)argument;
                EncoderCallback inputBufferCallback=(EncoderCallback)extra;
                MediaEncoder muxer=((EncoderControl)target).encoder;
                if(muxer.state!=8){
                    try{
                        // A null callback throws NullPointerException here, and the catch below
                        // handles only RejectedExecutionException.
                        Objects.requireNonNull(inputBufferCallback);
                        callbackExecutor.execute(new CallbackTask(inputBufferCallback,1));
                    }catch(RejectedExecutionException exception){
                        Logger.e(muxer.tag,"Unable to post to the supplied executor.",exception);
                    }
                }
                return;
            // Kind 15 cancels any earlier request first. If the handler was waiting for
            // invalidation, that flag is cleared and the new request is invalidated instead of
            // used.
            case 15:
                SurfaceRequestCallback providerSurfaceHandler=((SurfaceViewImplementation)target).surfaceRequestCallback;
                providerSurfaceHandler.cancelPreviousRequest();
                if(providerSurfaceHandler.waitingForInvalidate){
                    providerSurfaceHandler.waitingForInvalidate=false;
                    ((SurfaceRequest)argument).invalidate();
                }else{
                    SurfaceRequest request=(SurfaceRequest)argument;
                    providerSurfaceHandler.surfaceRequest=request;
                    providerSurfaceHandler.onSurfaceNotInUse=(SurfaceUnusedListener)extra;
                    Size size=request.getResolution();
                    providerSurfaceHandler.targetSize=size;
                    // Reset so the next completion attempt treats the surface as not yet connected
                    // for this request.
                    providerSurfaceHandler.surfaceConnected=false;
                    // If no matching surface is ready, the SurfaceView holder is resized to the
                    // request resolution, for example 1280x720, and completion waits for the new
                    // surface.
                    if(!providerSurfaceHandler.tryToComplete()){
                        Logger.d("SurfaceViewImpl","Wait for new Surface creation.");
                        providerSurfaceHandler.implementation.surfaceView.getHolder().setFixedSize(size.getWidth(),size.getHeight());
                    }
                }
                return;
            // Kinds 16 to 19 pass target, argument and extra, in that order, to a static helper of
            // the processor class.
            case 16:
                DefaultSurfaceProcessor.m((DefaultSurfaceProcessor)target,(Runnable)argument,(Runnable)extra);
                return;
            case 17:
                InternalImageProcessor.b((InternalImageProcessor)target,(ImageProcessor.Request)argument,(FutureCompleter)extra);
                return;
            case 18:
                SurfaceProcessorNode.a((SurfaceProcessorNode)target,(SurfaceEdge)argument,(Map.Entry)extra);
                return;
            case 19:
                DualSurfaceProcessor.a((DualSurfaceProcessor)target,(Runnable)argument,(Runnable)extra);
                return;
            // Kind 20 ends the pending transition of the child view in argument inside the target
            // ViewGroup before extra is passed on.
            case 20:
                ((ViewGroup)target).endViewTransition((View)argument);
                androidx.fragment.app.e_2 removeRunnable=(androidx.fragment.app.e_2)extra;
                removeRunnable.c.a.c(removeRunnable);
                return;
            // Kind 21 calls getEnterTransitionCallback on the manager from argument when
            // exitingFragment.o is true, and otherwise on the manager from target.
            case 21:
                androidx.fragment.app.I_2 incomingFragmentManager=((L0_2)target).c;
                androidx.fragment.app.I_2 outgoingFragmentManager=((L0_2) argument).c;
                androidx.fragment.app.o_2 exitingFragment=(androidx.fragment.app.o_2)extra;
                IndexedMap impl=exitingFragment.n_2;
                F0_2 transitionImpl=A0_2.a;
                if(exitingFragment.o){
                    outgoingFragmentManager.getEnterTransitionCallback();
                }else{
                    incomingFragmentManager.getEnterTransitionCallback();
                }
                return;
            // Kind 22 sets the task result to null in the finally block, so waiters are released
            // even if handleIntent throws. That exception still leaves run().
            case 22:
                Intent intent=(Intent)argument;
                TaskResult taskCompletionSource=(TaskResult)extra;
                com.google.firebase.messaging.g_2 messagingService=(com.google.firebase.messaging.g_2)target;
                messagingService.getClass();
                try{
                    messagingService.handleIntent(intent);
                }finally{
                    taskCompletionSource.setResult(null);
                }
                return;
            // Kinds 23 and 24 pass target, argument and extra, in that order, to a static helper.
            case 23:
                Runnable onForegroundResumed=(Runnable) argument;
                com.onesignal.core.internal.application.impl.a_2 appLifecycleHandler=(com.onesignal.core.internal.application.impl.a_2)extra;
                com.onesignal.core.internal.application.impl.a_2.a((com.onesignal.core.internal.application.impl.a_2)target,onForegroundResumed,appLifecycleHandler);
                return;
            case 24:
                CameraX cameraX=(CameraX)argument;
                androidx.lifecycle.I_2 lifecycleOwner=(androidx.lifecycle.I_2)extra;
                FutureResult cameraExecutor=(FutureResult)target;
                CameraX.a(cameraExecutor,cameraX,lifecycleOwner);
                return;
            // Kind 25 does nothing when the SurfaceView has no root surface control. Otherwise it
            // creates a sync group, checks that the control joined it, runs extra, and applies a
            // new transaction when the control next draws.
            case 25:
                SurfaceSyncHolder pipeController=(SurfaceSyncHolder)target;
                SurfaceView surfaceView=(SurfaceView)argument;
                AttachedSurfaceControl attachedSurfaceControl=surfaceView.getRootSurfaceControl();
                if(attachedSurfaceControl!=null){
                    // The new group is stored on the holder before add() runs, and a false result
                    // from add() fails the state check.
                    StateChecks.checkState((pipeController.syncGroup=SyncGroups.create()).add(attachedSurfaceControl,new IndexedRunnable(18)));
                    ((Runnable)extra).run();
                    SurfaceControls.applyTransactionOnDraw(attachedSurfaceControl,Transactions.create());
                }
                return;
            // Kind 26 rebuilds the ride options from the builder and records the first option and
            // the active booking only when the list is not empty. It then picks a current option
            // if none is set and pushes the connection's current state to the options.
            case 26:{
                ConnectionConfig connectionConfig=(ConnectionConfig)target;
                connectionConfig.getClass();
                BookingOptionsBuilder bookingOptionsBuilder=(BookingOptionsBuilder)argument;
                OptionList options=bookingOptionsBuilder.build();
                RideConnection connection=connectionConfig.connection;
                ConnectionSettings connectionSettings=connection.settings;
                connectionSettings.getClass();
                RideOptions rideOptionsBuilder=connection.optionsBuilder;
                rideOptionsBuilder.getClass();
                rideOptionsBuilder.options=BookingViewModel.from(options);
                if(!options.isEmpty()){
                    rideOptionsBuilder.firstOption=(BookingRef)options.get(0);
                    BookingRef activeBooking=(BookingRef)extra;
                    // activeBooking must not be null here, because getClass() throws
                    // NullPointerException otherwise.
                    activeBooking.getClass();
                    rideOptionsBuilder.activeBooking=activeBooking;
                }
                // An existing current option is kept, and only a null one is looked up from
                // settings, options, first option and period.
                if((BookingRef)rideOptionsBuilder.current==null){
                    rideOptionsBuilder.current= RideOptions.find(connectionSettings,(BookingViewModel) rideOptionsBuilder.options,(BookingRef) rideOptionsBuilder.firstOption,(PeriodInfo) rideOptionsBuilder.period);
                }
                rideOptionsBuilder.update(connectionSettings.currentState());
                return;
            }
            // Kind 27 unpacks the Pair in argument as an Integer and a BookingRef and submits
            // both, with the event in extra, to the ride connection reached through the adapter's
            // delegate.
            case 27:
                ComponentAdapter activityProvider=(ComponentAdapter)target;
                Timestamped connectionProvider=(Timestamped)activityProvider.delegate;
                RideConnection connection=connectionProvider.connection;
                Pair bookingOptions=(Pair)argument;
                connection.submit((Integer)bookingOptions.first,(BookingRef)bookingOptions.second,(RideEvent)extra);
                return;
            case 28:
                // Kind 28 passes target, argument and extra, in that order, to a static overlay
                // helper.
                OverlayPresenter.e((OverlayPresenter) target,(ViewGroup) argument,(Integer)extra);
                return;
            // Every other kind launches a screen through reflection, and nothing runs when
            // CrashShield has disabled ScreenLauncher.
            default:
                ScreenRequest screenRequest=(ScreenRequest)argument;
                Runnable onComplete=(Runnable)extra;
                if(CrashShield.disabledClasses.contains(ScreenLauncher.class)) return;
                ScreenLauncher launcher=(ScreenLauncher)target;
                Class callbackInterface=launcher.callbackInterface;
                try{
                    // A dynamic proxy implements the launcher's callback interface and sends its
                    // calls to a CallbackHandler that holds the launcher, the request and
                    // onComplete.
                    Object callbackProxy=Proxy.newProxyInstance(callbackInterface.getClassLoader(),new Class[]{callbackInterface},new CallbackHandler(launcher,screenRequest,onComplete));
                    Class rideScreensClass=launcher.targetClass;
                    Method method=launcher.method;
                    // The launcher's method is called on its instance with the request payload and
                    // the proxy as arguments.
                    RideScreens.invokeMethodSafely(rideScreensClass,launcher.getInstance(),method,screenRequest.payload,callbackProxy);
                }catch(Throwable throwable){
                    // Any Throwable, including one thrown while building the proxy, is passed to
                    // CrashShield tagged with ScreenLauncher.
                    CrashShield.handle(throwable,ScreenLauncher.class);
                }
                return;
        }
    }
}
