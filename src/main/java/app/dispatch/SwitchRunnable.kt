/*
 * Runs one deferred unit of work: each SwitchRunnable holds an integer taskId and one payload
 * object. run() switches on the id, casts the payload to the type that branch expects and calls
 * into it, and any id not listed falls to the camera open-available listener. Some branches chain
 * further work. Task 24 attaches a SwitchRunnable with id 25 that cancels the future from
 * ConstraintListeners.listen, task 7 attaches a TaskRunnable to a setup future, and task 26
 * enqueues a QueuedTask instead of acting inline. The class keeps no state beyond its two final
 * fields, so a given instance runs the same branch every time it is run.
 */
package app.dispatch

import actions.DeferredCall
import android.app.Activity
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.ImageCapture
import androidx.camera.core.Logger
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.CameraStateRegistry
import androidx.camera.core.impl.Timebase
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.core2.CompositionSetup
import app.core2.ProcessorFactory
import app.ui.components.SemanticsNodeEntry
import app.ui.components.SemanticsSnapshot
import app.ui2.ObjectHolder
import audio.AudioCapture
import boxes.ValueBox
import callbacks.ResultCallback
import camera2.control.CameraControlState
import com.google.android.material.sidesheet.SideSheetBehavior
import constraints.ConstraintListeners
import constraints.ConstraintsGate
import emoji.FontRequestLoader
import enums.StateIndex
import errors.SelectorLaunchException
import executors.InlineExecutor
import focus.FocusRequester
import app.core.MoreVehicleActionsUi
import app.core.StringUtils
import futures.CancellationMarker
import holders.LazyValue
import input.DeferredInputAction
import input.KeyboardController
import app.functions.WorkFuture
import observers.StateObserver
import operations.PendingOperation
import platform.SemanticsChangeNotifier
import platform.TaggedRunnable
import preview.SurfaceUpdater
import queued.QueuedTask
import queues.TaskQueue
import recording.AudioCaptureHolder
import app.task.Callback
import app.task.ResettableCamera
import app.task.VideoCaptureSession
import recording.VideoSetupState
import recreation.RecreationCallbacks
import recreation.RecreationHelper
import app.ui.components.RenlaLorRouteBuilder
import app.support2.DelayedRunnable
import runtime.WorkRuntime
import scheduling.ScheduledAction
import selector.SelectorLaunchRequest
import semantics.SemanticsKey
import semantics.SemanticsKeys
import sheet.SettleTracker
import app.ui.sheet.UnsupportedOperations
import tasks.PendingTask
import text.StyledText
import textfield.ClearIconController
import textfield.DropdownIconController
import textinput.SoftKeyboardCommand
import textinput.TextInputSession
import trace.TraceLabels
import typeface.TypefaceFactory
import work.FailureResult
import work.RetryResult
import work.WorkLogger
import workers.ConstraintTrackingLog

/**
 * taskId picks the branch of run(), and payload is cast with as to that branch's type, so a
 * payload of the wrong type makes run() throw ClassCastException. Neither field changes after
 * construction.
 */
class SwitchRunnable(@JvmField val taskId: Int, @JvmField val payload: Any?) : Runnable {

    // The flag is not used; this always runs task 13.
    constructor(processorFactory: ProcessorFactory, flag: Boolean) : this(13, processorFactory)

    override fun run() {
        when (taskId) {
            0 -> {
                payload as Composer
                payload.flushPending()
            }

            1 -> {
                payload as SelectorLaunchRequest
                // This branch only reports failure: it builds the exception with its fixed hint
                // and passes it to the request's callback through onError.
                val callback = payload.callback
                val exception =
                    SelectorLaunchException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.")
                (callback as ResultCallback).onError(exception)
            }

            2 -> {
                payload as ScheduledAction
                ScheduledAction.execute(payload)
            }

            3 -> {
                payload as TextInputSession
                payload.pendingFrame = null
                // Both flags stay null until a command sets them, and null means the matching
                // action is skipped. Later commands override earlier ones, so only the net effect
                // of the whole queue is applied.
                var shouldHide: Boolean? = null
                var shouldShow: Boolean? = null

                // Collapse the queued commands into one restart and one keyboard visibility change.
                val queue = payload.commandQueue
                // Only the first count entries of content are read, so queue.size bounds the walk.
                val count = queue.size
                val items = queue.content
                for (i in 0 until count) {
                    val item = items[i] as SoftKeyboardCommand
                    // Worked cases: [ordinal 0, ShowKeyboard] leaves both flags true, giving
                    // restartInput then show. [ordinal 1, ordinal 2] leaves both false, because
                    // the show or hide case is ignored once shouldHide is false, giving hide then
                    // restartInput. A lone show or hide command leaves shouldHide null, so only
                    // the keyboard call runs.
                    when (item.ordinal) {
                        0 -> {
                            shouldHide = true
                            shouldShow = true
                        }

                        1 -> {
                            shouldHide = false
                            shouldShow = false
                        }

                        2, 3 -> {
                            if (shouldHide != false) {
                                // Only the ShowKeyboard command makes this true; the other command
                                // of this pair makes it false.
                                shouldShow =
                                    item == SoftKeyboardCommand.ShowKeyboard
                            }
                        }
                    }
                }
                // The queue is emptied before any input method call, so each command is consumed
                // by exactly one run.
                queue.clear()
                // When shouldHide is true, input restarts before the keyboard change; when it is
                // false, input restarts after it, below. Which of ordinals 0 and 1 came last
                // therefore decides the order.
                if (shouldHide == true) {
                    val bridge = ((payload.inputMethodBridge.inputMethodManager as LazyValue).value as InputMethodManager)
                    val view = (payload.inputMethodBridge.view as View)
                    bridge.restartInput(view)
                }
                if (shouldShow != null) {
                    val keyboard =
                        ((payload.inputMethodBridge.keyboardBox as ValueBox).item as KeyboardController)
                    if (shouldShow == true) {
                        keyboard.show()
                    } else {
                        keyboard.hide()
                    }
                }
                if (shouldHide == false) {
                    val bridge = ((payload.inputMethodBridge.inputMethodManager as LazyValue).value as InputMethodManager)
                    val view = (payload.inputMethodBridge.view as View)
                    bridge.restartInput(view)
                }
            }

            4 -> {
                payload as CameraControlState
                val job = payload.completer
                // The completer is set once and then dropped, so a second run of this task finds
                // null and does nothing.
                if (job != null) {
                    job.set(null)
                    payload.completer = null
                }
            }

            5 -> {
                payload as CoroutineWorker
                CoroutineWorker.a(payload)
            }

            6 -> {
                payload as PendingTask
                payload.execute()
            }

            7 -> {
                payload as CompositionSetup
                val state = payload.state as VideoSetupState
                // A released state stops the retry chain. Otherwise the retry count is logged, and
                // a TaskRunnable with id 5 is attached to the new setup future. It holds the same
                // surface request and timebase and runs on the session's executor once that future
                // completes.
                if (!state.released) {
                    Logger.d("Recorder", "Retry setupVideo #" + state.retryCount)
                    val session = state.session as VideoCaptureSession
                    val future = session.setupFuture()
                    future.addListener(
                        TaskRunnable(
                            state,
                            state.surfaceRequest as SurfaceRequest,
                            state.timebase as Timebase,
                            5,
                        ),
                        session.executor,
                    )
                }
            }

            8 -> {
                payload as ResettableCamera
                payload.notifyReset()
            }

            9 -> {
                payload as Callback
                payload.resultCompleter.complete(null)
            }

            10 -> {
                payload as SettleTracker
                // posted is reset at the start of every run, whichever branch follows.
                payload.posted = false
                val sheet = payload.behavior as SideSheetBehavior<*>
                val dragHelper = sheet.j
                // While dragHelper is non-null and still settling, settleTo is called again with
                // the same target. Once it stops, the target state is applied only when sheet.i
                // equals 2; otherwise nothing changes.
                if (dragHelper != null && dragHelper.shouldContinueSettling()) {
                    payload.settleTo(payload.targetState)
                } else if (sheet.i == 2) {
                    sheet.setStateInternal(payload.targetState)
                }
            }

            11 -> {
                payload as FontRequestLoader
                val lock = payload.lock
                // With no loaderCallback set, the fetch is skipped and cleanUp is not called. The
                // lock is held only for this read.
                synchronized(lock) {
                    if (payload.loaderCallback == null) {
                        return
                    }
                }
                try {
                    val result = payload.fetchFont()
                    val status = result.resultCode
                    if (status == 2) {
                        synchronized(lock) {}
                    }
                    // Any non-zero result code throws here and is caught below, so it reaches the
                    // callback through onFailed rather than escaping run().
                    if (status != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($status)")
                    }
                    // The trace sections are nested, and each is closed in a finally block. Begin
                    // and end calls therefore stay balanced on this thread even when typeface
                    // creation, file mapping or metadata reading throws.
                    val metadataRepo = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = payload.context
                        Trace.beginSection(TraceLabels.label("TypefaceCompat.createFromFontInfo"))
                        val typeface = try {
                            TypefaceFactory.impl.createTypeface(context, arrayOf(result), 0)
                        } finally {
                            Trace.endSection()
                        }
                        // Both the mapped file and the typeface must be non-null; either being
                        // null is reported as a failure through the same catch path.
                        val mapped = StringUtils.mapFile(payload.context, result.uri)
                        if (mapped == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            com.google.firebase.messaging.s_2(typeface, MoreVehicleActionsUi.readMetadata(mapped))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the lock, so whatever callback is set at
                    // this moment receives the result; if it has become null, only cleanUp runs. A
                    // throw from onLoaded is also caught below and reported through onFailed.
                    synchronized(lock) {
                        val callback = payload.loaderCallback
                        callback?.onLoaded(metadataRepo)
                    }
                    payload.cleanUp()
                    return
                } catch (error: Throwable) {
                    synchronized(lock) {
                        val callback = payload.loaderCallback
                        callback?.onFailed(error)
                    }
                    payload.cleanUp()
                }
            }

            12 -> {
                payload as AudioCapture
                // Only state index 1 leads to a stop: the capture moves to state 1 and reading
                // stops. Index 2 only logs a warning, and any other index does nothing.
                val state = StateIndex.ordinalOf(payload.state)
                if (state == 1) {
                    payload.moveToState(1)
                    payload.stopReading()
                } else if (state == 2) {
                    Logger.w(
                        "AudioSource",
                        "AudioSource is released. Calling stop() is a no-op.",
                    )
                }
            }

            13 -> {
                payload as ProcessorFactory
            }

            14 -> {
                payload as AudioCaptureHolder
                val session = payload.audioCapture
                // pendingStart is set whatever the state; startPending is called at once only when
                // state is 2.
                session.pendingStart = true
                if (session.state == 2) {
                    session.startPending()
                }
            }

            15 -> {
                payload as ClearIconController
                payload.animateIcon(true)
            }

            16 -> {
                payload as DropdownIconController
                // Both the icon and popupShown follow whether the popup is showing at the moment
                // this runs.
                val shouldStay = payload.autoCompleteView.isPopupShowing()
                payload.setIconChecked(shouldStay)
                payload.popupShown = shouldStay
            }

            17 -> {
                payload as DeferredCall
                payload.invoke()
            }

            18 -> {
                payload as DeferredCall
                payload.invoke()
            }

            19 -> {
                payload as SurfaceUpdater
                payload.update()
            }

            20 -> {
                payload as FocusRequester
                payload.requestFocus()
            }

            21 -> {
                payload as SemanticsChangeNotifier
                // Nothing happens while disabled. previousNodes, previousRoot and dirty then keep
                // their values, so the next enabled run compares against the older snapshots.
                if (payload.isEnabled()) {
                    val root = payload.view
                    // Layout is refreshed first, so the semantics root read below reflects it.
                    // Both update calls receive the new root and the previousRoot saved by the
                    // last enabled run.
                    root.refreshLayout(true)
                    payload.updateSemantics(
                        root.getSemanticsOwner().rootNode(),
                        payload.previousRoot,
                    )
                    payload.updateStructure(
                        root.getSemanticsOwner().rootNode(),
                        payload.previousRoot,
                    )
                    // First pass: every node in currentNodes() is looked up in previousNodes to
                    // detect editable text changes. This must run before previousNodes is cleared
                    // at the end of the pass.
                    val oldBase = payload.currentNodes()
                    run {
                        val oldView = oldBase
                        val groups = oldView.metadata
                        val bitmasks = groups
                        val highestGroup = groups.size - 2
                        val currentSnapshot = payload.previousNodes
                        // Walk the table's control bytes group by group and visit every full slot.
                        if (highestGroup >= 0) {
                            var gi = 0
                            while (true) {
                                var mask = bitmasks[gi]
                                if (((mask.inv() shl 7) and mask and -9187201950435737472L) != -9187201950435737472L) {
                                    // slotLimit is 8 for every group before the last and 7 for the
                                    // last one. For gi = 1 and highestGroup = 3, (1 - 3).inv() is
                                    // 1, and ushr 31 gives 0. For gi = 3 it is (0).inv() = -1,
                                    // whose ushr 31 is 1.
                                    val slotLimit = 8 - ((gi - highestGroup).inv() ushr 31)
                                    var slot = 0
                                    while (slot < slotLimit) {
                                        // A slot is visited when the low byte of mask is below
                                        // 128, and shifting mask right by 8 after each slot brings
                                        // the next slot's byte down. The entry index is gi * 8 +
                                        // slot, so gi 2 and slot 3 give 19.
                                        if ((mask and 0xffL) < 128L) {
                                            val index = (gi shl 3) + slot
                                            val semantics = oldView.keys[index]
                                            val node =
                                                currentSnapshot.get(semantics) as SemanticsSnapshot?
                                            val newView = oldView.get(semantics) as SemanticsNodeEntry?
                                            val semanticsNode = newView?.node
                                            // Every visited key must map to an entry with a node;
                                            // a missing one calls fail and then throws
                                            // NullPointerException.
                                            if (semanticsNode == null) {
                                                RenlaLorRouteBuilder.fail("no value for specified key")
                                                throw NullPointerException()
                                            }
                                            val config = semanticsNode.config
                                            val nodeId = semanticsNode.id
                                            val store = config.props
                                            // With no previous snapshot, each editableText entry
                                            // in the node's config is reported with the current
                                            // text that ObjectHolder.head returns from the stored
                                            // list.
                                            if (node == null) {
                                                for (entry in config) {
                                                    val key = entry.key
                                                    val editableKey = SemanticsKeys.editableText
                                                    if (key == editableKey) {
                                                        val saved =
                                                            store[editableKey] as List<*>?
                                                        val oldText = saved?.let {
                                                            ObjectHolder.head(it) as StyledText?
                                                        }.toString()
                                                        payload.notifyTextChanged(
                                                            nodeId,
                                                            oldText,
                                                        )
                                                    }
                                                }
                                            } else {
                                                for (entry in config) {
                                                    val key = entry.key as SemanticsKey
                                                    val editableKey = SemanticsKeys.editableText
                                                    // For a node seen before, the old and new texts are
                                                    // compared, and notifyTextChanged gets the new text
                                                    // only when they differ. Old "ab" and new "abc"
                                                    // notify with "abc", while equal texts send nothing.
                                                    if (key == editableKey) {
                                                        val list =
                                                            node.config.props[editableKey] as List<*>?
                                                        val oldText = list?.let {
                                                            ObjectHolder.head(it) as StyledText?
                                                        }
                                                        val existing = store[editableKey]
                                                        val newTextList =
                                                            existing as List<*>?
                                                        val newText = newTextList?.let {
                                                            ObjectHolder
                                                                .head(it) as StyledText?
                                                        }
                                                        if (oldText != newText) {
                                                            payload.notifyTextChanged(
                                                                nodeId,
                                                                newText.toString(),
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        mask = mask shr 8
                                        slot += 1
                                    }
                                    if (slotLimit != 8) {
                                        break
                                    }
                                }
                                if (gi == highestGroup) {
                                    break
                                }
                                gi += 1
                            }
                        }
                        // previousNodes is emptied only after the whole comparison, so every
                        // lookup above saw the earlier snapshot.
                        currentSnapshot.clear()
                    }
                    // Second pass: previousNodes is rebuilt from every full slot of
                    // currentNodes(), with each key mapped to a fresh SemanticsSnapshot of its
                    // node. It uses the same group and slot walk as the first pass.
                    val currentBase = payload.currentNodes()
                    run {
                        val view = currentBase
                        val semantics = view.keys
                        val nodes = view.values
                        val groups = view.metadata
                        val highestGroup = groups.size - 2
                        if (highestGroup >= 0) {
                            var gi = 0
                            while (true) {
                                var mask = groups[gi]
                                if (((mask.inv() shl 7) and mask and -9187201950435737472L) != -9187201950435737472L) {
                                    val slotLimit = 8 - ((gi - highestGroup).inv() ushr 31)
                                    for (slot in 0..<slotLimit) {
                                        if ((mask and 0xffL) < 128L) {
                                            val index = (gi shl 3) + slot
                                            val key = semantics[index]
                                            val node = nodes[index] as SemanticsNodeEntry
                                            val snapshot = SemanticsSnapshot(
                                                node.node,
                                                payload.currentNodes(),
                                            )
                                            payload.previousNodes.set(key, snapshot)
                                        }
                                        mask = mask shr 8
                                    }
                                    if (slotLimit != 8) {
                                        break
                                    }
                                }
                                if (gi == highestGroup) {
                                    break
                                }
                                gi += 1
                            }
                        }
                    }
                    // previousRoot and the rebuilt previousNodes become the baseline for the next
                    // run, and dirty is cleared only after both are stored.
                    payload.previousRoot = SemanticsSnapshot(
                        root.getSemanticsOwner().rootNode(),
                        payload.currentNodes(),
                    )
                    payload.dirty = false
                }
            }

            22 -> {
                payload as ImageCapture.ScreenFlashListener
                payload.onCompleted()
            }

            23 -> {
                payload as DeferredInputAction
                payload.perform()
            }

            24 -> {
                payload as ConstraintTrackingWorker
                // When d already holds a CancellationMarker, the branch returns without creating
                // or starting any delegate.
                if (payload.d.value is CancellationMarker) {
                    return
                }
                val workerClassName =
                    payload.inputData.b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                val logger = WorkLogger.get()
                // A null or empty class name ends with FailureResult at once. It is logged at
                // error level, unlike the null delegate case below, which logs at debug.
                if (workerClassName.isNullOrEmpty()) {
                    logger.error(
                        ConstraintTrackingLog.TAG,
                        "No worker to delegate to.",
                    )
                    payload.d.set(FailureResult())
                    return
                }
                // e takes the result of workerFactory.a with the class name; a null result also
                // ends with FailureResult.
                payload.e = payload.workerFactory.a(
                    payload.applicationContext,
                    workerClassName,
                    payload.a,
                )
                if (payload.e == null) {
                    logger.debug(
                        ConstraintTrackingLog.TAG,
                        "No worker to delegate to.",
                    )
                    payload.d.set(FailureResult())
                    return
                }
                // The spec is looked up by the string form of id, and a missing spec ends with
                // FailureResult before any constraint is checked.
                val runtime = WorkRuntime.getInstance(payload.applicationContext)
                val spec = runtime
                    .database
                    .workSpecDao()
                    .getWorkSpec(payload.id.toString())
                if (spec == null) {
                    payload.d.set(FailureResult())
                    return
                }
                val gate = ConstraintsGate(
                    runtime.trackers,
                )
                val paused = ConstraintListeners
                    .listen(
                        gate,
                        spec,
                        runtime
                            .taskExecutor
                            .dispatcher,
                        payload,
                    )
                // The listener is attached before the constraint check, so the future returned by
                // listen is cancelled through task 25 once d completes, whichever path below is
                // taken.
                payload.d.addListener(
                    SwitchRunnable(25, paused),
                    InlineExecutor(1),
                )
                // If any constraint is unmet at this point, RetryResult is set and the delegate is
                // never started.
                if (!gate.allMet(spec)) {
                    logger.debug(
                        ConstraintTrackingLog.TAG,
                        "Constraints not met for delegate " + workerClassName + ". Requesting retry.",
                    )
                    payload.d.set(RetryResult())
                    return
                }
                logger.debug(
                    ConstraintTrackingLog.TAG,
                    "Constraints met for delegate $workerClassName",
                )
                try {
                    // The delegate's future is observed through a TaggedRunnable with id 4 running
                    // on backgroundExecutor.
                    val delegatedFuture = payload.e.startWork()
                    delegatedFuture.addListener(
                        TaggedRunnable(
                            4,
                            payload,
                            delegatedFuture,
                        ),
                        payload.backgroundExecutor,
                    )
                } catch (error: Throwable) {
                    val logTag = ConstraintTrackingLog.TAG
                    val message =
                        UnsupportedOperations.concat(
                            "Delegated worker ",
                            workerClassName,
                            " threw exception in startWork.",
                        )
                    // The stack trace is logged only when the logger's level is DEBUG or lower.
                    if (logger.level <= Log.DEBUG) {
                        Log.d(logTag, message, error)
                    }
                    // Under the lock on b, c picks the outcome after a throw from startWork: true
                    // gives RetryResult, false gives FailureResult.
                    synchronized(payload.b) {
                        if (payload.c) {
                            logger.debug(
                                logTag,
                                "Constraints were unmet, Retrying.",
                            )
                            payload.d.set(RetryResult())
                        } else {
                            payload.d.set(FailureResult())
                        }
                    }
                }
            }

            25 -> {
                payload as WorkFuture
                // Runs as the listener that task 24 attaches, cancelling the future it was given.
                payload.cancel(null)
            }

            26 -> {
                payload as StateObserver
                // The observer is not run inline; instead, a QueuedTask with id 23 wrapping it is
                // enqueued on its queue.
                val trace = QueuedTask(
                    23,
                    payload,
                )
                (payload.queue as TaskQueue).enqueue(trace)
            }

            27 -> {
                payload as Activity
                // A finishing activity is left alone. From API 28 on, recreate() is used directly.
                if (payload.isFinishing) {
                    return
                }
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 28) {
                    payload.recreate()
                    return
                }
                // On API 26/27 the activity is relaunched through the activity thread; otherwise recreate() is used.
                val supportsConfigLookup =
                    sdkInt == 26 || sdkInt == 27
                // The reflective path needs relaunchMethod on API 26 and 27 and, on every API, one
                // of the two performStop methods. For example, on API 27 with relaunchMethod null
                // the condition fails and the plain recreate() at the end runs.
                val relaunch = RecreationHelper.relaunchMethod
                if ((!supportsConfigLookup || relaunch != null) &&
                    (RecreationHelper.performStopMethod != null || RecreationHelper.performStopLegacyMethod != null)
                ) {
                    try {
                        val previousToken = RecreationHelper.tokenField.get(payload)
                        // Both the token and the main thread object must be non-null for the
                        // reflective path; if either is null, control falls through to the plain
                        // recreate() call.
                        if (previousToken != null) {
                            val config = RecreationHelper.mainThreadField.get(payload)
                            if (config != null) {
                                val application = payload.application
                                val listener = RecreationCallbacks(payload)
                                // The lifecycle callbacks are registered and the DelayedRunnable
                                // with id 2 is posted before the relaunch. The one with id 3 is
                                // posted in finally, so it is queued after the relaunch even when
                                // that throws; the throw is then swallowed and the plain
                                // recreate() runs.
                                application.registerActivityLifecycleCallbacks(listener)
                                val handler = RecreationHelper.mainHandler
                                handler.post(DelayedRunnable(2, listener, previousToken))
                                try {
                                    if (supportsConfigLookup) {
                                        // On API 26 and 27 the activity is relaunched by invoking
                                        // relaunchMethod on the main thread object with the saved
                                        // token. On APIs below 26, recreate() runs inside the same
                                        // callback setup.
                                        relaunch.invoke(
                                            config,
                                            previousToken,
                                            null,
                                            null,
                                            0,
                                            false,
                                            null,
                                            null,
                                            false,
                                            false,
                                        )
                                    } else {
                                        payload.recreate()
                                    }
                                } finally {
                                    handler.post(DelayedRunnable(3, application, listener))
                                }
                                return
                            }
                        }
                    } catch (_: Throwable) {
                    }
                }
                // Reached when the reflective path is unavailable, when its fields read null, or
                // when any step of it threw.
                payload.recreate()
            }

            28 -> {
                payload as PendingOperation
                payload.start()
            }

            else -> {
                // Every other taskId lands here, including negative ones and values above 28.
                payload as CameraStateRegistry.OnOpenAvailableListener
                payload.onOpenAvailable()
            }
        }
    }
}
