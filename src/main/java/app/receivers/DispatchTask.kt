/*
 * A single Runnable type carries several unrelated deferred calls. run picks one by kind, casts
 * target and payload to the types that branch expects, and uses arg as the branch's integer
 * argument. The branches cover a billing query, storing a serializable value, notifying listener
 * holders, delivering activity results, forwarding camera capture and device callbacks, and
 * starting an exposure compensation change. A kind whose target or payload has the wrong type ends
 * in ClassCastException.
 */
package app.receivers

import activity.ResultRegistry
import android.content.Context
import android.content.IntentSender
import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import androidx.camera.core.CameraControl
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureFailure
import androidx.camera.core.impl.CameraCaptureResult
import app.ui.components.PreconditionChecks
import billing.BillingConnection
import billing.ProductType
import billing.PurchaseQueryTask
import billing.PurchaseTracker
import camera.ExposureController
import camera.ExposureResultListener
import camera.StateCallbackWrapper
import capture.SessionCallbackWrapper
import contracts.ImmediateResult
import futures.ResultCompleter
import guard.CrashGuard
import holders.StoreHolder
import results.CallbackEntry
import storage.SerializableStore
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

// Runs one of several small posted tasks; kind selects which one.
class DispatchTask(
    val target: Any,
    val arg: Int,
    val payload: Any?,
    val kind: Int
) : Runnable {

    /**
     * Builds the same fields, with payload and arg swapped in the parameter list.
     */
    constructor(target: Any, payload: Any?, arg: Int, kind: Int) : this(target, arg, payload, kind)

    override fun run() {
        when (kind) {
            3 -> {
                val sender = target as kotlin.jvm.internal.w_2
                val oldState = arg
                val context = payload as Context
                // Skipped entirely while PurchaseTracker is disabled; any failure is reported to
                // CrashGuard instead of being thrown.
                if (!CrashGuard.disabledObjects.contains(PurchaseTracker::class.java)) {
                    try {
                        val store = sender.a as BillingConnection
                        store.queryPurchases(ProductType.SUBS, PurchaseQueryTask(context, oldState, 1))
                    } catch (t: Throwable) {
                        CrashGuard.handleThrowable(t, PurchaseTracker::class.java)
                    }
                }
            }
            4 -> {
                val f = target as StoreHolder
                val b = f.store as SerializableStore
                // arg is used as the store key for the serializable payload.
                b.put(arg, payload as Serializable)
            }
            0 -> {
                val queue = target as CopyOnWriteArraySet<MapBackingStore>
                // CopyOnWriteArraySet iterates over a snapshot, so holders added or removed while
                // listeners run don't affect this pass. Released holders are skipped. An arg of -1
                // adds no flag, but the listener is still notified.
                for (holder in queue) {
                    if (!holder.released) {
                        if (arg != -1) {
                            val k = holder.flags
                            k.add(arg)
                        }
                        holder.needsNotify = true
                        val event = payload as ListenerEvent
                        event.invoke(holder.listener)
                    }
                }
            }
            2 -> {
                // Wraps the IntentSender exception in an intent and dispatches it to the registry
                // together with arg and 0.
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        payload as IntentSender.SendIntentException
                    )
                (target as ResultRegistry).dispatchResult(arg, 0, intent)
            }
            1 -> {
                val activityResult = payload as ImmediateResult
                val l = target as ResultRegistry
                val key = l.a[arg] as String?
                if (key != null) {
                    val f = l.e[key] as CallbackEntry?
                    val e = f?.callback
                    val event = activityResult.value
                    if (e != null) {
                        val d = l.d
                        // The callback runs only when removing the key from d succeeds, so a key
                        // missing from d gets no delivery here.
                        if (d.remove(key)) {
                            e.onResult(event)
                        }
                    } else {
                        // With no callback for the key, the value is kept in f under that key
                        // instead of being delivered.
                        l.g_4.remove(key)
                        l.f[key] = event
                    }
                }
            }
            8 -> {
                val h = target as SessionCallbackWrapper
                val callback = h.callback as CameraCaptureSession.CaptureCallback
                // arg is passed as the sequence id of the aborted capture sequence.
                callback.onCaptureSequenceAborted(payload as CameraCaptureSession, arg)
            }
            5 -> {
                val failure = target as CameraCaptureCallback
                failure.onCaptureFailed(arg, payload as CameraCaptureFailure)
            }
            6 -> {
                val result = target as CameraCaptureCallback
                result.onCaptureCompleted(arg, payload as CameraCaptureResult)
            }
            7 -> {
                val capture = target as ExposureController
                val isActive = capture.isActive
                val completer = payload as ResultCompleter
                // checkState requires that clearRunningTask left no running completer or listener
                // behind, so only one exposure change is in flight at a time.
                if (isActive) {
                    capture.clearRunningTask()
                    val mRunningCompleter = capture.runningCompleter
                    PreconditionChecks.checkState(
                        "mRunningCompleter should be null when starting set a new exposure compensation value",
                        mRunningCompleter == null
                    )
                    val mRunningCaptureResultListener = capture.runningListener
                    PreconditionChecks.checkState(
                        "mRunningCaptureResultListener should be null when starting set a new exposure compensation value",
                        mRunningCaptureResultListener == null
                    )
                    // The listener receives arg and the completer. It is registered before
                    // updateSession, so the following capture results reach it.
                    val captureResultListener = ExposureResultListener(arg, completer)
                    capture.runningListener = captureResultListener
                    capture.runningCompleter = completer
                    val sessionControl = capture.controller
                    sessionControl.addCaptureListener(captureResultListener)
                    sessionControl.updateSession()
                } else {
                    // When the camera is inactive, the exposure index is reset to 0 and the
                    // caller's future fails with OperationCanceledException.
                    capture.exposureState.setIndex(0)
                    completer.setException(CameraControl.OperationCanceledException("Camera is not active."))
                }
            }
            else -> {
                // Each kind not listed above is treated as a device error, with arg passed to
                // onError as the error code.
                val producer = target as StateCallbackWrapper
                val callback = producer.callback as CameraDevice.StateCallback
                callback.onError(payload as CameraDevice, arg)
            }
        }
    }
}
