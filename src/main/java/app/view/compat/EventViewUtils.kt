/*
 * Provides three groups of helpers: static routines that dispatch a logged app event to queues and
 * executors, add implicit-logging parameters and schedule a daily task; small text and feature
 * lookups; and instance methods that reach non-public View members for transitions. The View
 * helpers share the companion flags, which start true (or unfetched) and change only once per
 * process. After a hidden method throws NoSuchMethodError, or a reflective lookup has been tried,
 * every instance skips that attempt from then on. The `kind` value passed to the constructor
 * chooses which flag `get()` reads, and the other interface methods return fixed or pass-through
 * values.
 */
package app.view.compat

import transition.ViewAlphaHelper
import transition.ViewMatrixHelper

import sharecontent.ShareCameraContent
import sharecontent.ShareLinkContent
import sharecontent.ShareMediaContent
import sharecontent.SharePhotoContent
import sharecontent.ShareStoryContent
import sharecontent.ShareVideoContent

import sharefeatures.CameraEffectFeature
import sharefeatures.ShareDialogFeature
import sharefeatures.ShareStoryFeature

import sdkinternal.DialogFeature
import sdkinternal.FeatureManager
import sdkinternal.InternalSettings
import sdkinternal.SdkFeature

import params.ParameterHelper

import transform.TransformInput
import transform.Transformer

import construct.InstanceFactory

import measurement.FlagSupplier
import measurement.MeasurementFlags

import sdk.SharedStore
import sdk.ThreadPools
import sdk.UserSettings

import appevents.AppEvent
import appevents.AppEventQueue
import appevents.AppEventsLoggerState
import appevents.AppIdPair
import appevents.EventMetadata

import tasks.TaskRunnable
import work.WorkRunnable
import crashshield.CrashShield
import ondevice.OnDeviceProcessing
import aratriggers.AraTriggers
import pacaprocessing.PacaProcessor
import purchases.PurchaseLogging
import tuples.ParameterPair
import referrercallbacks.ReferrerKey
import installreferrer.ReferrerClient
import listeners.ReferrerListener
import scheduling.ScheduledTask
import markup.MarkupElement
import composition.Composer
import broadcast.AttributionLoader
import ogg.StreamSeeker

import android.content.Context
import android.graphics.Matrix
import android.os.Bundle
import android.util.Log
import android.view.View

import com.google.android.gms.internal.measurement.Y2_2
import com.google.android.gms.internal.measurement.a3_2
import com.google.android.gms.internal.measurement.e3_2
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.i4_2
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.gms.internal.measurement.l3_2
import com.google.android.gms.internal.measurement.m3_2
import com.google.android.gms.internal.measurement.n3_2
import com.google.android.gms.internal.measurement.o3_2
import com.google.android.gms.internal.measurement.p3_2
import com.google.android.gms.internal.measurement.q3_2
import com.google.android.gms.internal.measurement.r3_2
import com.google.android.gms.internal.measurement.s3_2

import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

import extractor.ExtractorInput
import extractor.SeekMap
import extractor.UnseekableSeekMap

/**
 * `kind` is read only by `get()`, where 13 to 25 each pick a branch and any other value, including
 * 0 or a negative, takes the default branch.
 */
open class EventViewUtils(@JvmField val kind: Int) : StreamSeeker, Transformer, InstanceFactory, FlagSupplier {

    companion object {
        /**
         * Set to false after the first NoSuchMethodError from either transition-alpha helper,
         * after which both alpha methods use the public `View.alpha` property.
         */
        @JvmField
        var tryHiddenTransitionAlpha: Boolean = true

        /**
         * Cached reflective handle for View's `setFrame`; stays null if the lookup failed.
         */
        @JvmField
        var setFrameMethod: Method? = null

        /**
         * Marks that the `setFrame` lookup has been tried, so a failed lookup is not repeated on
         * later calls.
         */
        @JvmField
        var setFrameFetched: Boolean = false

        /**
         * Cached reflective handle for View's `mViewFlags`; null means visibility writes are
         * skipped.
         */
        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var viewFlagsFieldFetched: Boolean = false

        /**
         * The three matrix flags below work like the alpha flag, but once false their methods do
         * nothing at all.
         */
        @JvmField
        var tryHiddenSetAnimationMatrix: Boolean = true

        @JvmField
        var tryHiddenTransformMatrixToGlobal: Boolean = true

        @JvmField
        var tryHiddenTransformMatrixToLocal: Boolean = true

        /**
         * Fans one logged event out to independent consumers, each guarded so that a throwable is
         * handed to CrashShield instead of reaching the caller: the event queue, on-device
         * processing, ARA triggers, and the activate-app bookkeeping. A consumer whose class or
         * instance is in `CrashShield.disabledObjects` is skipped.
         */
        @JvmStatic
        fun onEventLogged(event: AppEvent, appIdPair: AppIdPair) {
            AppEventsLoggerState.tag
            AppEventQueue.eventCollection
            if (!CrashShield.disabledObjects.contains(AppEventQueue::class.java)) {
                try {
                    // The event is posted to the queue's single-thread executor, so events from
                    // this path reach the queue in the order they were logged.
                    AppEventQueue.singleThreadExecutor.execute(TaskRunnable(12, appIdPair, event))
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(e, AppEventQueue::class.java)
                }
            }
            // On-device processing needs both the feature flag and its own enabled check to be
            // true.
            val postInstallProcessing = FeatureManager.isEnabled(SdkFeature.OnDevicePostInstallEventProcessing)
            if (postInstallProcessing && OnDeviceProcessing.isEnabled()) {
                val applicationId = appIdPair.applicationId
                val disabledObjects = CrashShield.disabledObjects
                if (!disabledObjects.contains(OnDeviceProcessing::class.java)) {
                    try {
                        val processing = OnDeviceProcessing.INSTANCE
                        if (!disabledObjects.contains(processing)) {
                            val isImplicit = event.isImplicit
                            var allowed = false
                            var shielded = false
                            // Only implicit events are checked against the allowed names; explicit
                            // events are always forwarded. If the check throws, `shielded` keeps
                            // the event from being forwarded.
                            if (isImplicit) {
                                try {
                                    allowed = OnDeviceProcessing.allowedEventNames.contains(event.name)
                                } catch (e: Throwable) {
                                    CrashShield.handleThrowable(e, processing)
                                    shielded = true
                                }
                            }
                            // implicit events are only processed when their name is allowed
                            if (!shielded && !(isImplicit && !allowed)) {
                                ThreadPools.getExecutor().execute(WorkRunnable(13, applicationId, event))
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, OnDeviceProcessing::class.java)
                    }
                }
            }
            // ARA triggers receive the application id and the event on the shared executor when
            // their feature flag is on.
            if (FeatureManager.isEnabled(SdkFeature.GPSARATriggers)) {
                val triggers = AraTriggers.INSTANCE
                val applicationId = appIdPair.applicationId
                if (!CrashShield.disabledObjects.contains(triggers)) {
                    try {
                        ThreadPools.getExecutor().execute(androidx.camera.core.impl.h_2(applicationId, event))
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, triggers)
                    }
                }
            }
            if (FeatureManager.isEnabled(SdkFeature.GPSPACAProcessing)) {
                val processor = PacaProcessor.INSTANCE
                appIdPair.applicationId
                CrashShield.disabledObjects.contains(processor)
            }
            // For explicit events, the activate-requested flag is read first; if reading it is
            // shielded or throws, it counts as false.
            if (!event.isImplicit) {
                var activateRequested = false
                if (!CrashShield.disabledObjects.contains(AppEventsLoggerState::class.java)) {
                    try {
                        activateRequested = AppEventsLoggerState.isActivateAppEventRequested
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, AppEventsLoggerState::class.java)
                    }
                }
                if (!activateRequested) {
                    // The first explicit activate-app event sets the flag, so later reads in this
                    // method see it as already requested.
                    if (event.name == "fb_mobile_activate_app") {
                        if (!CrashShield.disabledObjects.contains(AppEventsLoggerState::class.java)) {
                            try {
                                AppEventsLoggerState.isActivateAppEventRequested = true
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(e, AppEventsLoggerState::class.java)
                            }
                        }
                    } else {
                        InternalSettings.sharedInstance
                        synchronized(ThreadPools.lock) {}
                    }
                }
            }
        }

        // Looks the value up in the table and interpolates linearly between neighbouring entries.
        @JvmStatic
        fun lookupAndInterpolate(value: Float, fromValues: FloatArray, toValues: FloatArray): Float {
            // The table holds magnitudes only. The search uses |value|, and the sign is applied to
            // the result, so the mapping is odd-symmetric. fromValues must be non-empty, sorted
            // ascending and the same length as toValues.
            val abs = Math.abs(value)
            val sign = Math.signum(value)
            var index = Arrays.binarySearch(fromValues, abs)
            if (index >= 0) {
                return sign * toValues[index]
            }
            // binarySearch returns -(insertionPoint) - 1 on a miss, and these two steps recover
            // insertionPoint. For example, with fromValues [1,2,4] and abs 3, binarySearch gives
            // -3, so insertionPoint is 2 and lowerIndex is 1.
            index++
            val insertionPoint = -index
            val lowerIndex = insertionPoint - 1
            // Beyond the last entry, the last pair's ratio is extended linearly. With [1,2,4] to
            // [10,20,40] and value 5, this gives 40/4*5 = 50; the signed value keeps the sign.
            if (lowerIndex >= fromValues.size - 1) {
                val lastFrom = fromValues[fromValues.size - 1]
                val lastTo = toValues[fromValues.size - 1]
                if (lastFrom == 0.0f) {
                    return 0.0f
                }
                return lastTo / lastFrom * value
            }
            val upperTo: Float
            val upperFrom: Float
            val lowerFrom: Float
            val lowerTo: Float
            // Below the first entry, the line runs from (0,0). With value 0.5, the interpolation
            // goes from 0 toward 10 with fraction 0.5, giving 5.
            if (lowerIndex == -1) {
                upperFrom = fromValues[0]
                upperTo = toValues[0]
                lowerFrom = 0.0f
                lowerTo = 0.0f
            } else {
                lowerFrom = fromValues[lowerIndex]
                upperFrom = fromValues[insertionPoint]
                lowerTo = toValues[lowerIndex]
                upperTo = toValues[insertionPoint]
            }
            // Equal neighbours give fraction 0 to avoid division by zero, and the clamp keeps the
            // fraction in [0,1]. For abs 3 between (2,20) and (4,40), the fraction is 0.5 and the
            // result is 30 times the sign.
            val fraction = if (lowerFrom == upperFrom) 0.0f else (abs - lowerFrom) / (upperFrom - lowerFrom)
            return ((upperTo - lowerTo) * Math.max(0.0f, Math.min(1.0f, fraction)) + lowerTo) * sign
        }

        @JvmStatic
        fun addImplicitLoggingParameters(bundle: Bundle?, metadata: EventMetadata?): ParameterPair {
            val isImplicitEnabled = if (PurchaseLogging.isImplicitPurchaseLoggingEnabled()) "1" else "0"
            EventMetadata.registry
            // The two parameters are added in sequence: the bundle and metadata returned by the
            // first call are what the second call extends. Each flag is sent as the string "1" or
            // "0".
            val identifiers = ParameterHelper.addParameter("is_implicit_purchase_logging_enabled", isImplicitEnabled, bundle, metadata)
            // The casts require addParameter to return a Bundle and an EventMetadata in its pair,
            // and would throw ClassCastException otherwise.
            val identifiersBundle = identifiers.first as Bundle
            val identifiersMetadata = identifiers.second as EventMetadata
            val bits = ParameterHelper.addParameter(
                "is_autolog_app_events_enabled",
                if (UserSettings.isAutoLogAppEventsEnabled()) "1" else "0",
                identifiersBundle,
                identifiersMetadata
            )
            val bitsBundle = bits.first as Bundle
            val bitsMetadata = bits.second as EventMetadata
            return ParameterPair(bitsBundle, bitsMetadata)
        }

        @JvmStatic
        fun getFeature(contentType: Class<*>): DialogFeature? {
            // The checks run in order and the first supertype that contentType can be assigned to
            // wins. A class matching none of them returns null.
            if (ShareLinkContent::class.java.isAssignableFrom(contentType)) {
                return ShareDialogFeature.SHARE_DIALOG
            }
            if (SharePhotoContent::class.java.isAssignableFrom(contentType)) {
                return ShareDialogFeature.PHOTOS
            }
            if (ShareVideoContent::class.java.isAssignableFrom(contentType)) {
                return ShareDialogFeature.VIDEO
            }
            if (ShareMediaContent::class.java.isAssignableFrom(contentType)) {
                return ShareDialogFeature.MULTIMEDIA
            }
            if (ShareCameraContent::class.java.isAssignableFrom(contentType)) {
                return CameraEffectFeature.SHARE_CAMERA_EFFECT
            }
            if (ShareStoryContent::class.java.isAssignableFrom(contentType)) {
                return ShareStoryFeature.SHARE_STORY_ASSET
            }
            return null
        }

        @JvmStatic
        fun getFlushBehavior(): Int {
            // Returns 1 while the logger state class is not disabled by CrashShield and 0
            // otherwise, reading under the logger's static lock.
            return synchronized(AppEventsLoggerState.getStaticLock()) {
                if (!CrashShield.disabledObjects.contains(AppEventsLoggerState::class.java)) 1 else 0
            }
        }

        @JvmStatic
        fun getInstallReferrer(): String? {
            // The ReferrerKey is handed to the listener that receives the result of the referrer
            // connection.
            val a_ = ReferrerKey(28)
            val isReferrerUpdated =
                ThreadPools.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                    .getBoolean(
                        "is_referrer_updated", false
                    )

            // The referrer client is started only while the preference flag is still false, so
            // once the flag is true no further connections are made.
            if (!isReferrerUpdated) {
                val context = ThreadPools.getApplicationContext()
                if (context == null) {
                    throw IllegalArgumentException("Please provide a valid Context.")
                } else {
                    val referrerClient = ReferrerClient(context)
                    val connector = ReferrerListener(referrerClient, a_)
                    try {
                        referrerClient.startConnection(connector)
                    } catch (e: Exception) {
                        // suppress all exceptions thrown by the library
                    }
                }
            }
            // Returns whatever the stored referrer preference holds when it is read, or null if
            // nothing has been stored yet.
            val sharedPreferences =
                ThreadPools.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
            return sharedPreferences.getString("install_referrer", null)
        }

        @JvmStatic
        fun scheduleDailyTask() {
            // Only the first caller creates an executor: once one exists, the early return leaves
            // the whole method, so later calls schedule nothing.
            synchronized(AppEventsLoggerState.getStaticLock()) {
                if (AppEventsLoggerState.getBackgroundExecutor() != null) {
                    return
                }
                val executor = ScheduledThreadPoolExecutor(1)
                if (!CrashShield.disabledObjects.contains(AppEventsLoggerState::class.java)) {
                    try {
                        AppEventsLoggerState.backgroundExecutor = executor
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, AppEventsLoggerState::class.java)
                    }
                }
            }
            val task = ScheduledTask(6)
            // checkNotNull throws if the executor was never stored, as happens when the state
            // class is disabled in CrashShield.
            val executor = checkNotNull(AppEventsLoggerState.getBackgroundExecutor())
            // runs once a day
            executor.scheduleAtFixedRate(task, 0L, 86400L, TimeUnit.SECONDS)
        }

        @JvmStatic
        fun replacementTextFor(element: MarkupElement): String? {
            // Maps certain markup elements to the text that stands in for them; all other tags
            // return null.
            val tagName = element.tagName as String?
            if ("br" == tagName) {
                return "\n"
            }
            if ("img" == tagName) {
                val alt = element.attributes()["alt"] as String?
                if (alt != null && alt.length != 0) {
                    return alt
                }
                // An image with no alt text, or an empty one, becomes U+FFFC, the object
                // replacement character.
                return "\ufffc"
            }
            if ("iframe" == tagName) {
                // An iframe becomes a single non-breaking space.
                return "\u00a0"
            }
            return null
        }

        @JvmStatic
        fun toCharSequence(value: Any?): CharSequence {
            // A null value throws NullPointerException; a CharSequence is returned as is, and
            // anything else goes through toString().
            Objects.requireNonNull(value)
            if (value is CharSequence) {
                return value
            }
            return value.toString()
        }
    }

    override fun read(input: ExtractorInput): Long {
        // Always returns -1 without touching the input.
        return -1L
    }

    /**
     * Each kind reads one value through the flag classes. Kinds 16, 18 and the default branch
     * narrow a Long to Int, so those results are Integers, while the other Long kinds return the
     * Long itself.
     */
    override fun get(): Any {
        when (kind) {
            13 -> {
                MeasurementFlags.all
                n3_2.b.a.a as o3_2
                val value = p3_2.b.b() as Boolean
                return value
            }
            14 -> {
                MeasurementFlags.all
                k3_2.b.a.a as l3_2
                val value = m3_2.b.b() as Boolean
                return value
            }
            15 -> {
                MeasurementFlags.all
                g4_2.b.get()
                val value = i4_2.d.b() as Boolean
                return value
            }
            16 -> {
                MeasurementFlags.all
                Y2_2.b.get()
                return (a3_2.k0.b() as Long).toInt()
            }
            17 -> {
                e3_2.b.a.a as f3_2
                val value = g3_2.a.b() as Boolean
                return value
            }
            18 -> {
                MeasurementFlags.all
                Y2_2.b.get()
                return (a3_2.h0.b() as Long).toInt()
            }
            19 -> {
                MeasurementFlags.all
                Y2_2.b.get()
                val value = a3_2.Q.b() as Long
                return value
            }
            20 -> {
                MeasurementFlags.all
                Y2_2.b.get()
                val value = a3_2.O.b() as Long
                return value
            }
            21 -> {
                MeasurementFlags.all
                Y2_2.b.get()
                val value = a3_2.x.b() as Long
                return value
            }
            22 -> {
                MeasurementFlags.all
                Y2_2.b.get()
                val value = a3_2.m0.b() as Long
                return value
            }
            23 -> {
                MeasurementFlags.all
                q3_2.b.a.a as r3_2
                val value = s3_2.a.b() as Boolean
                return value
            }
            24 -> {
                MeasurementFlags.all
                Y2_2.b.get()
                val value = a3_2.a0.b() as Long
                return value
            }
            25 -> {
                MeasurementFlags.all
                Y2_2.b.get()
                val value = a3_2.i.b() as Long
                return value
            }
            else -> {
                MeasurementFlags.all
                Y2_2.b.get()
                return (a3_2.U.b() as Long).toInt()
            }
        }
    }

    override fun createSeekMap(): SeekMap {
        // Returns a new unseekable map with the constant duration passed as-is, so no seek
        // position is ever offered.
        return UnseekableSeekMap(-9223372036854775807L)
    }

    override fun create(): Any {
        // Each call returns a new, empty concurrent map; nothing is cached.
        return ConcurrentHashMap<Any, Any>()
    }

    override fun transform(input: TransformInput): TransformInput {
        // Identity transform: the same input object is returned unchanged.
        return input
    }

    /**
     * Seeking has no effect.
     */
    override fun startSeek(position: Long) {}

    /**
     * The first read is unlocked, so once the store exists, callers skip the lock entirely.
     */
    open fun getSharedStore(): SharedStore {
        val existing = SharedStore.instance
        if (existing == null) {
            // The store is read again under the class-wide lock so racing callers on any instance
            // create at most one store.
            return synchronized(EventViewUtils::class.java) {
                var store = SharedStore.instance
                if (store == null) {
                    // The new store is built from the application context's attribution loader and
                    // a Composer, and is published before the lock is released.
                    store = SharedStore(AttributionLoader.getInstance(ThreadPools.getApplicationContext()), Composer(4))
                    SharedStore.instance = store
                }
                store
            }
        }
        return existing
    }

    /**
     * Tries the hidden getter once per process and falls back to the public alpha after the first
     * NoSuchMethodError.
     */
    open fun getTransitionAlpha(view: View): Float {
        if (tryHiddenTransitionAlpha) {
            try {
                return ViewAlphaHelper.getTransitionAlpha(view)
            } catch (e: NoSuchMethodError) {
                tryHiddenTransitionAlpha = false
            }
        }
        return view.alpha
    }

    /**
     * Once the hidden method has failed, calls return without applying the matrix, since there is
     * no public fallback here.
     */
    open fun setAnimationMatrix(view: View, matrix: Matrix) {
        if (tryHiddenSetAnimationMatrix) {
            try {
                ViewMatrixHelper.setAnimationMatrix(view, matrix)
                return
            } catch (e: NoSuchMethodError) {
                tryHiddenSetAnimationMatrix = false
                return
            }
        }
    }

    open fun setLeftTopRightBottom(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // The lookup runs once; `setFrameFetched` is set even on failure, so a missing method
        // leaves every later call doing nothing.
        if (!setFrameFetched) {
            try {
                val viewClass = View::class.java
                val intType = Int::class.javaPrimitiveType
                val method = viewClass.getDeclaredMethod("setFrame", intType, intType, intType, intType)
                setFrameMethod = method
                method.isAccessible = true
            } catch (e: NoSuchMethodException) {
                Log.i("ViewUtilsApi19", "Failed to retrieve setFrame method", e)
            }
            setFrameFetched = true
        }
        val method = setFrameMethod
        if (method != null) {
            try {
                // An IllegalAccessException is ignored, while an exception thrown inside setFrame
                // is rethrown as a RuntimeException carrying its cause.
                method.invoke(view, left, top, right, bottom)
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e.cause)
            }
        }
    }

    open fun setTransitionAlpha(view: View, alpha: Float) {
        if (tryHiddenTransitionAlpha) {
            try {
                ViewAlphaHelper.setTransitionAlpha(view, alpha)
                return
            } catch (e: NoSuchMethodError) {
                tryHiddenTransitionAlpha = false
            }
        }
        view.alpha = alpha
    }

    open fun setTransitionVisibility(view: View, visibility: Int) {
        // The field lookup follows the same run-once pattern as setFrame, and an inaccessible
        // field makes the write a no-op.
        if (!viewFlagsFieldFetched) {
            try {
                val field = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField = field
                field.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            viewFlagsFieldFetched = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                val flags = field.getInt(view)
                // replace only the visibility bits of the view flags
                field.setInt(view, visibility or (flags and 0xc.inv()))
            } catch (e: IllegalAccessException) {
            }
        }
    }

    /**
     * Once the hidden method has failed, the matrix is left unchanged; there is no fallback.
     */
    open fun transformMatrixToGlobal(view: View, matrix: Matrix) {
        if (tryHiddenTransformMatrixToGlobal) {
            try {
                ViewMatrixHelper.transformMatrixToGlobal(view, matrix)
                return
            } catch (e: NoSuchMethodError) {
                tryHiddenTransformMatrixToGlobal = false
                return
            }
        }
    }

    /**
     * Works like transformMatrixToGlobal, with its own flag, so a failure in one does not disable
     * the other.
     */
    open fun transformMatrixToLocal(view: View, matrix: Matrix) {
        if (tryHiddenTransformMatrixToLocal) {
            try {
                ViewMatrixHelper.transformMatrixToLocal(view, matrix)
                return
            } catch (e: NoSuchMethodError) {
                tryHiddenTransformMatrixToLocal = false
                return
            }
        }
    }
}
