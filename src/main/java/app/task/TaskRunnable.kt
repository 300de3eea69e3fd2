/*
 * Runs one of four deferred jobs picked by kind, casting the five untyped fields to that job's
 * inputs. Kind 0 gives a video sink a new surface request, kind 1 passes the fields to
 * OverlayPresenter.a, kind 2 flushes and releases an audio track, and any other kind reads one
 * property from a JSON document fetched over HTTP. Callers must put each input in the position its
 * branch casts, because a mismatch throws ClassCastException only when the task runs. The audio
 * and fetch branches report completion in finally blocks, so waiting threads are woken even when
 * the work throws.
 */
package app.task

import app.audio.AudioTrackReleaser
import app.audio.TrackConfig
import app.capture.VideoConfig
import app.events.NotifyRunnable
import app.keys.PublicKeyFetcher
import app.listener.AudioReleaseListener
import app.sync.ConditionGate
import app.ui.components.ResultUtils
import android.app.Activity
import android.media.AudioTrack
import android.os.Handler
import android.util.Log
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.Timebase
import androidx.camera.core.processing.SurfaceEdge
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.overlay.OverlayPresenter
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Objects
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Field meaning depends on kind. For kind 2 they are the track, an optional listener, a handler,
 * the event dispatcher and a gate; for the fetch they are the URL, the result holder, the property
 * name, a lock and its condition.
 */
class TaskRunnable(
    val target: Any?,
    val extra: Any?,
    val payload: Any?,
    val holder: Any?,
    val tail: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val output = target as VideoUseCase
                val camera = output.getCamera()
                val cameraInternal = payload as CameraInternal
                // The request is made only if the use case is still attached to the camera
                // captured when the task was queued; otherwise the task does nothing.
                if (cameraInternal === camera) {
                    val surfaceRequest = (extra as SurfaceEdge).createSurfaceRequest(cameraInternal)
                    output.surfaceRequest = surfaceRequest
                    val configKey = holder as VideoConfig
                    // Throws NullPointerException if the configuration holds no sink under the
                    // output option.
                    val useCaseConfig = Objects.requireNonNull<VideoSink>(
                        androidx.camera.core.impl.s_2.f(configKey, VideoConfig.OUTPUT_OPTION) as VideoSink?
                    )
                    useCaseConfig.onSurfaceRequested(surfaceRequest, tail as Timebase)
                    // Runs after the sink has been given the request.
                    output.sendTransformationInfoIfReady()
                }
            }

            1 -> OverlayPresenter.a(
                target as OverlayPresenter,
                extra as String,
                payload as List<String>,
                holder as Intercom.Visibility,
                tail as Activity
            )

            2 -> {
                val audioTrack = target as AudioTrack
                val listener = extra as AudioReleaseListener?
                val handler = payload as Handler
                val eventDispatcher = holder as TrackConfig
                val releasedCondition = tail as ConditionGate
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // Notifies only when there is a listener and the handler's thread is still
                    // alive. This runs whether or not flush or release threw.
                    if (listener != null && handler.looper.thread.isAlive) {
                        handler.post(
                            NotifyRunnable(
                                10,
                                listener,
                                eventDispatcher
                            )
                        )
                    }
                    // Opened in every case, so a thread waiting for the release is never left
                    // blocked.
                    releasedCondition.open()
                    synchronized(AudioTrackReleaser.releaseLock) {
                        // Counts outstanding releases under the shared lock. With two pending, the
                        // first finishing leaves 1 and the second leaves 0, which shuts the
                        // executor down and drops it.
                        val newValue = AudioTrackReleaser.pendingReleaseCount - 1
                        AudioTrackReleaser.pendingReleaseCount = newValue
                        if (newValue == 0) {
                            AudioTrackReleaser.releaseExecutor.shutdown()
                            AudioTrackReleaser.releaseExecutor = null
                        }
                    }
                }
            }

            else -> {
                // The fetched value is passed back through this shared holder rather than a return
                // value.
                val result = extra as Ref.ObjectRef<String?>
                val publicKeyPropName = payload as String
                val lock = holder as ReentrantLock
                val publicKeyLoaded = tail as Condition
                val url = target as URL
                val urlConnection = url.openConnection() as HttpURLConnection
                try {
                    val inputStream = urlConnection.inputStream
                    val reader = BufferedReader(
                        InputStreamReader(
                            inputStream,
                            Charsets.UTF_8
                        ), 8192
                    )
                    val jsonString = ResultUtils.readAllText(reader)
                    urlConnection.inputStream.close()
                    val jsonObj = JSONObject(jsonString)
                    // optString gives an empty string when the key is absent. A thrown exception
                    // leaves the holder unchanged.
                    result.element = jsonObj.optString(publicKeyPropName)
                } catch (e: Exception) {
                    Log.d(
                        PublicKeyFetcher::class.java.name,
                        e.message ?: "Error getting public key"
                    )
                } finally {
                    urlConnection.disconnect()
                    // Condition.signal requires holding its lock, so the lock is taken just for
                    // the signal and released in finally.
                    lock.lock()
                    try {
                        // Signalled in finally, so the waiting thread wakes after both success and
                        // failure and must check the holder itself.
                        publicKeyLoaded.signal()
                    } finally {
                        lock.unlock()
                    }
                }
            }
        }
    }
}
