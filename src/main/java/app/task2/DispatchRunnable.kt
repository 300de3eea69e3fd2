/*
 * Packs many unrelated callbacks into one Runnable. The constructor's id selects a branch in run,
 * and that branch casts the two captured values to the types it needs. Each id must therefore be
 * paired with values of exactly those types, or a ClassCastException is thrown when run executes.
 * Branches cover one-shot value handoff, player state and message delivery, thread setup, futures,
 * serial executors, event sending, media period setup, surface swapping and camera callback
 * bookkeeping. Any id with no explicit branch reports a surface reset error to a session error
 * listener.
 */
package app.task2

import analytics.AnalyticsEventTask
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.os.Handler
import android.os.Process
import android.os.StrictMode
import android.util.ArrayMap
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.utils.futures.Futures
import androidx.recyclerview.widget.D_2
import audio.AudioRenderer
import audio.TrackConfig
import audio.TrackEventTask
import audiosink.AudioSinkListener
import callbacks.ValueSupplier
import camera.CameraController
import camera.CameraImplementation
import camera.CaptureResultListener
import camerafutures.SessionUpdateResolver
import capturecallbacks.ResultListenerHolder
import concurrency.FutureAdapter
import crashshield.CrashShield
import dispatch.AudioEventDispatcher
import dispatch.VideoEventDispatcher
import errors.MessageError
import events.LoggedEvent
import extractor.SeekIndex
import extractor.UnseekableIndex
import flags.FlagStore
import futures.ResultCompleter
import futures.ResultFuture
import io.intercom.android.sdk.databinding.IntercomFragmentHelpCenterArticleBinding
import io.intercom.android.sdk.helpcenter.articles.`ArticleFragment$renderContent$1$2`
import io.intercom.android.sdk.overlay.OverlayPresenter
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import media.MediaTimeline
import media.VideoDimensions
import ondevice.OnDeviceEventSender
import ondevice.RemoteEventService
import player.DecoderStats
import player.PlaybackError
import player.PlaybackState
import player.PlayerComponentListener
import player.PlayerImpl
import player.PlaylistTimelines
import player.QueuedMessage
import player.SourceSnapshot
import player.VideoSizeEvent
import priority.SendPriority
import reports.ReportSendQueue
import results.ResultCallback
import source.PeriodId
import source.ProgressivePeriod
import suggestions.PredictionProcessor
import suggestions.SuggestionRegistry
import tasks.FutureHolder
import threads.ScheduledResultFuture
import threads.ThreadSettings
import transport.TransportRuntimeHolder
import util.Diagnostics
import util.Util
import video.SurfaceTextureView
import work.SerialExecutor

// Marks an unknown time or duration.
private const val TIME_UNSET = -9223372036854775807L

/** Runs one of several small tasks, selected by [id], on the two captured values. */
public class DispatchRunnable(
  private val id: Int,
  private val first: Any,
  private val second: Any
) : Runnable {

  /**
   * Under the value set's lock, a null values list means results are not yet being collected, so
   * the supplier is queued in pending for later. Otherwise the supplier is invoked right away and
   * its result is appended.
   */
  private fun deliverResult() {
    val valueSet = first as PendingValueSet
    val supplier = second as ValueSupplier
    synchronized(valueSet) {
      val values = valueSet.values
      if (values == null) {
        valueSet.pending.add(supplier)
      } else {
        values.add(supplier.get())
      }
    }
  }

  private fun deliverMessage() {
    val message = second as QueuedMessage
    try {
      synchronized(message) {
      }
      // The finally block marks the message processed even when the handler throws, so anything
      // waiting on it is released.
      try {
        message.target.handleMessage(message.type, message.payload)
      } finally {
        message.markAsProcessed(true)
      }
    } catch (e: PlaybackError) {
      Diagnostics.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
      throw RuntimeException(e)
    }
  }

  /**
   * Builds an event time for the currently playing period and reports event 1013 to the player's
   * analytics collector.
   */
  private fun reportAudioDisabled() {
    val dispatcher = first as AudioEventDispatcher
    val counters = second as DecoderStats
    synchronized(counters) {
    }
    val listener = dispatcher.listener as PlayerComponentListener
    val sdkInt = Util.SDK_INT
    val collector = listener.player.analytics
    collector.reportEvent(collector.createEventTime(collector.queueTracker.playingPeriodId as PeriodId), 1013, AnalyticsEventTask(12))
  }

  /**
   * Same flow as reportAudioDisabled, but it reports event 1020, and the task it passes receives
   * the event time and the decoder counters.
   */
  private fun reportVideoDisabled() {
    val dispatcher = first as VideoEventDispatcher
    val counters = second as DecoderStats
    synchronized(counters) {
    }
    val listener = dispatcher.listener as PlayerComponentListener
    val sdkInt = Util.SDK_INT
    val collector = listener.player.analytics
    val eventTime = collector.createEventTime(collector.queueTracker.playingPeriodId as PeriodId)
    collector.reportEvent(eventTime, 1020, androidx.camera.core.impl.q_2(eventTime, counters, 23))
  }

  override fun run() {
    when (id) {
      // Hands the supplier to the waiting consumer once. A second call finds a non-EMPTY state and
      // throws.
      0 -> {
        val holder = first as ValueHolder
        val supplier = second as ValueSupplier
        if (holder.state !== ValueHolder.EMPTY) {
          throw IllegalStateException("provide() can be called only once.")
        }
        // The consumer is taken out and cleared, and the supplier stored, under the holder's lock.
        // The consumer is then called outside the lock, so its code runs without holding the
        // holder. A consumer must already be registered, or the !! throws.
        val consumer = synchronized(holder) {
          val current = holder.consumer
          holder.consumer = null
          holder.state = supplier
          current
        }
        consumer!!.accept(supplier)
      }
      1 -> {
        deliverResult()
      }
      // Applies a player state update only after every outstanding operation is acknowledged. For
      // example, with 3 pending acks and update.b of 2, one ack remains and nothing is applied. A
      // later update with b of 1 brings the count to 0 and applies its state.
      2 -> {
        val player = first as PlayerImpl
        val update = second as D_2
        player.pendingOperationAcks -= update.b
        val remainingAcks = player.pendingOperationAcks
        // A requested discontinuity is remembered across updates until the update that brings the
        // acks to zero applies it.
        if (update.d) {
          player.pendingDiscontinuityReason = update.e
          player.pendingDiscontinuity = true
        }
        if (remainingAcks == 0) {
          val newState = update.f as PlaybackState
          val timeline = newState.timeline
          // When the timeline goes from non-empty to empty, the masked window index and position
          // are reset to -1 and 0.
          if (!player.playbackState.timeline.isEmpty() && timeline.isEmpty()) {
            player.maskingWindowIndex = -1
            player.maskingWindowPositionMs = 0L
          }
          if (!timeline.isEmpty()) {
            val timelines = Arrays.asList(*(timeline as PlaylistTimelines).timelines)
            // Each sub-timeline is copied into the matching media source snapshot by index, so
            // both lists must have the same size.
            Diagnostics.checkState(timelines.size == player.mediaSourceSnapshots.size)
            for (index in 0 until timelines.size) {
              (player.mediaSourceSnapshots[index] as SourceSnapshot).timeline = timelines[index] as MediaTimeline
            }
          }
          var discontinuityPositionUs = TIME_UNSET
          val positionDiscontinuity: Boolean
          if (player.pendingDiscontinuity) {
            // A position discontinuity is reported unless the new state stays in the same period
            // and starts at the current position.
            positionDiscontinuity = !(newState.periodId.equals(player.playbackState.periodId) &&
              newState.discontinuityStartPositionUs == player.playbackState.positionUs)
            if (positionDiscontinuity) {
              if (!timeline.isEmpty() && !newState.periodId.isAd()) {
                val periodId = newState.periodId
                val startPositionUs = newState.discontinuityStartPositionUs
                val period = player.period
                timeline.getPeriodByUid(periodId.periodUid, period)
                // For content periods, the period-relative start is converted to a window
                // position. For example, a start of 5,000,000 us in a period at 1,000,000 us in
                // the window gives 6,000,000 us. Ads and empty timelines keep the raw start
                // position.
                discontinuityPositionUs = startPositionUs + period.positionInWindowUs
              } else {
                discontinuityPositionUs = newState.discontinuityStartPositionUs
              }
            }
          } else {
            discontinuityPositionUs = TIME_UNSET
            positionDiscontinuity = false
          }
          // The flag is cleared before updatePlaybackState so the next batch of acks starts with
          // no pending discontinuity.
          player.pendingDiscontinuity = false
          player.updatePlaybackState(newState, 1, positionDiscontinuity, player.pendingDiscontinuityReason, discontinuityPositionUs, -1, false)
        }
      }
      3 -> {
        deliverMessage()
      }
      // Sets the thread priority, and the StrictMode policy when one is given, on the current
      // thread before running the wrapped task, so that task runs under those settings.
      4 -> {
        val settings = first as ThreadSettings
        Process.setThreadPriority(settings.priority)
        val threadPolicy = settings.threadPolicy
        if (threadPolicy != null) {
          StrictMode.setThreadPolicy(threadPolicy)
        }
        (second as Runnable).run()
      }
      // Completes the future with the callable's result, or with any Exception the callable
      // throws.
      5 -> {
        val task = first as Callable<*>
        val future: ResultFuture = (second as FutureHolder).future as ScheduledResultFuture
        try {
          future.setResult(task.call())
        } catch (e: Exception) {
          future.setException(e)
        }
      }
      6 -> {
        `ArticleFragment$renderContent$1$2`.a(
          first as IntercomFragmentHelpCenterArticleBinding,
          second as `ArticleFragment$renderContent$1$2`
        )
      }
      7 -> {
        OverlayPresenter.f(first as OverlayPresenter, second as View)
      }
      8 -> {
        OverlayPresenter.d(first as OverlayPresenter, second as ViewGroup)
      }
      9 -> {
        reportAudioDisabled()
      }
      // Posts a track event to the audio dispatcher's handler. When there is no handler, the event
      // is dropped.
      10 -> {
        val config = second as TrackConfig
        val dispatcher = ((first as AudioSinkListener).renderer as AudioRenderer).eventDispatcher
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
          handler.post(TrackEventTask(dispatcher, config, 2))
        }
      }
      // scheduleNext sits in finally so the serial executor moves on to its next task even when
      // this one throws. Branch 16 does the same with the two values in swapped order.
      11 -> {
        val task = second as Runnable
        val executor = first as SerialExecutor
        try {
          task.run()
        } finally {
          executor.scheduleNext()
        }
      }
      // Sets the flag named by the second value to false in the flag store.
      12 -> {
        (first as FlagStore).setFlag(second as String, false)
      }
      // Sends one event for the application id only while neither sender class is listed as
      // crashing. Any throwable is handed to CrashShield, attributed to whichever class's guard
      // caught it, instead of propagating.
      13 -> {
        val applicationId = first as String
        val event = second as LoggedEvent
        val crashingClasses = CrashShield.crashingClasses
        if (!crashingClasses.contains(OnDeviceEventSender::class.java)) {
          try {
            val events = Collections.singletonList(event)
            if (!crashingClasses.contains(RemoteEventService::class.java)) {
              try {
                RemoteEventService.sendEvents(2, applicationId, events)
              } catch (e: Throwable) {
                CrashShield.handleThrowable(e, RemoteEventService::class.java)
              }
            }
          } catch (e: Throwable) {
            CrashShield.handleThrowable(e, OnDeviceEventSender::class.java)
          }
        }
      }
      // Finishes setup of a progressive period once its seek index is known.
      14 -> {
        val period = first as ProgressivePeriod
        val icyHeaders = period.icyHeaders
        val seekIndex = second as SeekIndex
        // The seek index is used directly only when there are no ICY headers. Otherwise the period
        // gets an unseekable map with an unknown duration, while durationUs still comes from the
        // seek index.
        period.seekMap = if (icyHeaders == null) seekIndex else UnseekableIndex(TIME_UNSET)
        period.durationUs = seekIndex.getDurationUs()
        // A stream counts as live only when its length is unknown and the seek index reports an
        // unknown duration.
        val isLive = !period.isLengthKnown && seekIndex.getDurationUs() == TIME_UNSET
        period.isLive = isLive
        period.dataType = if (isLive) 7 else 1
        // An already prepared period reports the refreshed seekability, duration and liveness to
        // its listener. An unprepared one tries to finish preparing instead.
        if (period.prepared) {
          val durationUs = period.durationUs
          val isSeekable = seekIndex.isSeekable()
          val live = period.isLive
          period.listener.onSourceInfoRefreshed(isSeekable, durationUs, live)
        } else {
          period.maybeFinishPrepare()
        }
      }
      // Passes both strings and an empty float array to PredictionProcessor.process.
      15 -> {
        val registeredIds = SuggestionRegistry.registeredIds
        PredictionProcessor.process(first as String, second as String, FloatArray(0))
      }
      16 -> {
        val task = first as Runnable
        val executor = second as SerialExecutor
        try {
          task.run()
        } finally {
          executor.scheduleNext()
        }
      }
      // Stores the new video dimensions on the player and sends them to its listeners as event 25.
      17 -> {
        val dispatcher = first as VideoEventDispatcher
        val sdkInt = Util.SDK_INT
        val player = (dispatcher.listener as PlayerComponentListener).player
        val videoDimensions = second as VideoDimensions
        player.videoDimensions = videoDimensions
        player.listeners.sendEvent(25, VideoSizeEvent(videoDimensions))
      }
      18 -> {
        reportVideoDisabled()
      }
      // Swaps a new surface into the view and points every listener's player at it. The old
      // texture and surface are released only afterwards, so no player is still using them when
      // they go away.
      19 -> {
        val view = first as SurfaceTextureView
        val oldSurfaceTexture = view.surfaceTexture
        val oldSurface = view.surface
        val surfaceTexture = second as SurfaceTexture
        val surface = Surface(surfaceTexture)
        view.surfaceTexture = surfaceTexture
        view.surface = surface
        for (listener in view.surfaceListeners as CopyOnWriteArrayList<PlayerComponentListener>) {
          listener.player.setVideoOutput(surface)
        }
        if (oldSurfaceTexture != null) {
          oldSurfaceTexture.release()
        }
        if (oldSurface != null) {
          oldSurface.release()
        }
      }
      // The latch is counted down even when sending fails, so any thread waiting on it is not
      // blocked forever.
      20 -> {
        val queue = first as ReportSendQueue
        try {
          val transport = queue.transport
          val priority = SendPriority.HIGHEST
          val target = transport.context.withPriority(priority)
          TransportRuntimeHolder.getInstance().uploader.logAndUpdateState(target, 1)
        } catch (e: Exception) {
          // Sending is best effort; the latch is released either way.
        }
        (second as CountDownLatch).countDown()
      }
      21 -> {
        val value = (second as Ref.ObjectRef<*>).element
        (first as ResultCallback).onResult(value)
      }
      // Wraps only the exception's message in a MessageError before passing it to the callback.
      22 -> {
        val error = MessageError((second as Exception).message)
        (first as ResultCallback).onResult(error)
      }
      23 -> {
        (first as ResultCallback).onResult(second)
      }
      // Removes the callback from both the callback set and its executor map, so the two stay
      // consistent.
      24 -> {
        val callbackSet = (first as CameraController).captureCallbacks
        val callbacks = callbackSet.callbacks as HashSet<CameraCaptureCallback>
        val callback = second as CameraCaptureCallback
        callbacks.remove(callback)
        (callbackSet.callbackExecutors as ArrayMap<CameraCaptureCallback, Any?>).remove(callback)
      }
      // Applies the controller's session config and forwards the outcome of the resulting session
      // update to the given completer.
      25 -> {
        val controller = first as CameraController
        val sessionUpdateId = controller.applySessionConfig()
        Futures.propagate(FutureAdapter.getFuture(SessionUpdateResolver(controller, sessionUpdateId)), second as ResultCompleter)
      }
      // Listeners that return true for this capture result are gathered and removed after the
      // loop. Removing them inside the for loop would modify the HashSet while it is being
      // iterated.
      26 -> {
        val holder = first as ResultListenerHolder
        val finished = HashSet<CaptureResultListener>()
        val listeners = holder.listeners as HashSet<CaptureResultListener>
        for (listener in listeners) {
          if (listener.onCaptureResult(second as TotalCaptureResult)) {
            finished.add(listener)
          }
        }
        if (!finished.isEmpty()) {
          listeners.removeAll(finished)
        }
      }
      // Releases the surface first, then the texture it was created from.
      27 -> {
        (first as Surface).release()
        (second as SurfaceTexture).release()
      }
      // Logs that the use case became inactive, marks it inactive in the attach state, and then
      // rebuilds the capture session config to reflect the change.
      28 -> {
        val camera = first as CameraImplementation
        val useCaseId = second as String
        camera.debugLog("Use case " + useCaseId + " INACTIVE", null)
        camera.attachState.setUseCaseInactive(useCaseId)
        camera.updateCaptureSessionConfig()
      }
      else -> {
        val error = SessionConfig.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET
        (first as SessionConfig.ErrorListener).onError(second as SessionConfig, error)
      }
    }
  }
}
