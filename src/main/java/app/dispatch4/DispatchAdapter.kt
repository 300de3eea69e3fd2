/*
 * Adapts one target object to many callback and factory interfaces: each method casts target to
 * the type it needs and does one job, and methods that serve several roles branch on kind. The
 * jobs include creating database open helpers, reflective object construction, parsing a DSN into
 * options, maintenance transactions on an event store, and a gzip JSON upload over
 * HttpURLConnection. It also forwards camera, media, JSON-response and result callbacks. The only
 * state is the two constructor values, which are never reassigned, so no call order is needed.
 * Callers must pair kind with a target of the matching type, or the cast throws
 * ClassCastException.
 */
package app.dispatch4

import android.content.Context
import android.util.Log
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.utils.futures.AsyncFunction
import audio.AudioInput
import backend.UploadBackend
import backend.UploadResponse
import builders.MetricsBuilder
import charsets.CharsetConstants
import checks.Checks
import collections.IterableExtensions
import common.RequestCompleteListener
import common.RequestError
import consumers.ValueConsumer
import contexts.EventContext
import coroutines.CoroutineStarter
import deferred.LazyValue
import errors.EncodingError
import functions.ContextFilter
import functions.CursorMapper
import futures.CompleterResolver
import futures.ResultCompleter
import handlers.PayloadHandler
import hooks.Callback
import instantiation.InstanceAllocator
import instantiation.InstanceFactory
import json.EncoderConfig
import json.JsonStreamEncoder
import lambdas.CallbackFunction
import listeners.ResponseListener
import logging.TransportLog
import media.MediaCallback
import media.MediaMath
import metrics.DropReason
import metrics.MetricsSnapshot
import monitoring.DsnInfo
import monitoring.MonitoringOptions
import observers.ChangeEvent
import observers.ChangeObserver
import payloads.Payload
import pending.PendingFuture
import preview.PreviewStreamSource
import preview.TextureViewRenderer
import protocol.BatchRequest
import protocol.LogResponse
import receivers.SuccessReceiver
import reflection.ReflectionSupport
import registry.CallbackRegistry
import reports.ReportEntry
import reprocessing.ImageReprocessor
import reprocessing.ImageTimestamps
import requests.UploadRequest
import results.ResultSink
import scheduling.MetricsUploader
import scheduling.WorkInitializer
import seek.StreamInfo
import seek.TimestampConverter
import sessions.SessionEvent
import sessions.SessionEvents
import sqlite.DatabaseOpenHelper
import state.ValueHolder
import steps.FutureStep
import store.EventStore
import strings.StringJoin
import sync.CriticalSection
import tasks.TaskRunnable
import transforms.PayloadTransformer
import v4.OpenHelper
import v4.OpenHelperConfiguration
import v4.OpenHelperFactory
import vehicles.VehicleLookup
import vehicles.VehicleTask
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlin.jvm.internal.l_2
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util
import org.json.JSONException
import org.json.JSONObject

// Shared callback object; kind selects which wrapped behaviour runs for target.
class DispatchAdapter(val kind: Int, val target: Any) : TimestampConverter, CompleterResolver, Callback, ValueConsumer,
    ImageReaderProxy.OnImageAvailableListener, AsyncFunction<Any?, Any?>, OpenHelperFactory, ResponseListener,
    PayloadTransformer, LazyValue, MediaCallback, CriticalSection, EventListener.Factory, InstanceFactory,
    ChangeObserver {

    /**
     * Fixes kind at 11 and keeps the function as target; the cast to l_2 throws ClassCastException
     * when the function is not also of that type.
     */
    constructor(function: CallbackFunction) : this(11, function as l_2<*>)

    /**
     * Reads the name and callback from the configuration and builds a helper over target, which
     * must be a Context.
     */
    override fun create(configuration: OpenHelperConfiguration): OpenHelper {
        val callback = configuration.callback
        val name = configuration.name
        // Null and empty names both fail here, before any helper is created, so the error reaches
        // the caller right away.
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return DatabaseOpenHelper(target as Context, name, callback, true, true)
    }

    override fun accept(value: Any) {
        // The cast fails with ClassCastException if a value that is not a Payload arrives, before
        // the handler is touched.
        val payload = value as Payload
        (target as PayloadHandler).handle(payload)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): PendingFuture<Any?> {
        // Kind 6 passes input to the wrapped step; every other kind ignores input and returns the
        // preview controller's readiness future.
        return when (kind) {
            6 -> {
                (target as FutureStep).invoke(input) as PendingFuture<Any?>
            }
            else -> {
                (target as PreviewStreamSource).controller.awaitReady() as PendingFuture<Any?>
            }
        }
    }

    override fun transform(value: Any): Any {
        // Kind 12 returns the value unchanged, checking only by cast that it is a ReportEntry;
        // other kinds encode a session event to text and then to bytes.
        return when (kind) {
            12 -> {
                value as ReportEntry
            }
            else -> {
                val event = value as SessionEvent
                val encoded = SessionEvents.encoder.encode(event)
                Log.d("EventGDTLogger", "Session Event Type: SESSION_START")
                // The bytes are produced with the charset held in CharsetConstants.DEFAULT.
                encoded.toByteArray(CharsetConstants.DEFAULT)
            }
        }
    }

    /**
     * Each branch hands the completer to its target and returns a short label string; kinds 2, 8
     * and 18 are handled here and any other kind goes to CameraRepository.b.
     */
    override fun attachCompleter(completer: ResultCompleter): Any? {
        return when (kind) {
            2 -> {
                val listener = target as RequestCompleteListener
                listener.completer = completer
                val s = "RequestCompleteListener[$listener]"
                s
            }
            8 -> {
                val source = target as AudioInput
                // The completer travels inside a task run on the audio source's own executor, so
                // this method returns its label without waiting for that task.
                val task = TaskRunnable(16, source, completer)
                source.executor.execute(task)
                "AudioSource-release"
            }
            // The completer is only stored in the renderer's holder here; nothing in this method
            // completes it.
            18 -> {
                (target as TextureViewRenderer).nextFrameCompleter.set(completer)
                "textureViewImpl_waitForNextFrame"
            }
            else -> CameraRepository.b(target as CameraRepository, completer)
        }
    }

    /**
     * Converts a time in microseconds to a sample index by scaling with sampleRate per second,
     * truncating, then clamping into 0 to totalSamples - 1. For example, ptsUs 500000 at
     * sampleRate 44100 gives 22050, which becomes 9999 when totalSamples is 10000.
     */
    override fun toTargetTime(ptsUs: Long): Long {
        val r = target as StreamInfo
        return MediaMath.constrain(ptsUs * r.sampleRate / 1000000L, 0L, r.totalSamples - 1L)
    }

    /**
     * The event's content is ignored; any change sets the holder to false.
     */
    override fun onChange(event: ChangeEvent) {
        (target as ValueHolder).setValue(false)
    }

    override fun create(call: Call): EventListener {
        return Util.a(target as EventListener, call)
    }

    /**
     * Kind 0x1a calls the no-argument constructor held in target; any other kind treats target as
     * a Class and asks the shared allocator for an instance. Both paths turn failures into
     * RuntimeException.
     */
    override fun construct(): Any? {
        return when (kind) {
            0x1a -> {
                val ctor = target as Constructor<*>
                try {
                    ctor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionSupport.describe(ctor) + "' with no args", e)
                } catch (e: InvocationTargetException) {
                    // The RuntimeException's cause is the error thrown inside the constructor, not
                    // the reflection wrapper around it.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionSupport.describe(ctor) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    val helper = ReflectionSupport.helper
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.12.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
            else -> {
                val clazz = target as Class<*>
                try {
                    // Every Exception from the allocator is wrapped, with a message built from the
                    // class between the two fixed text pieces.
                    InstanceAllocator.allocator.allocate(clazz)
                } catch (e: Exception) {
                    throw RuntimeException(
                        StringJoin.surround(
                            clazz,
                            "Unable to create instance of ",
                            ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem."
                        ),
                        e
                    )
                }
            }
        }
    }

    override fun evaluate(): Any {
        val dsnString = (target as MonitoringOptions).dsn
        val sentryOptions = DsnInfo()
        try {
            // A null DSN throws here. Like every other failure in this block, it is rethrown by
            // the outer catch as an IllegalArgumentException wrapping the original.
            Checks.requireNonNull(dsnString, "The DSN is required.")

            // normalize() removes "." and ".." segments before the path is split.
            val dsnUri = URI(dsnString).normalize()
            val protocol = dsnUri.scheme

            // Only http and https, in any letter case, are accepted; any other scheme, or none, is
            // rejected.
            if ("http".equals(protocol, ignoreCase = true) || "https".equals(protocol, ignoreCase = true)) {
                val userInfo = dsnUri.userInfo
                if (userInfo != null && !userInfo.isEmpty()) {
                    // Splitting on ":" gives the public key first and, if present, the secret key
                    // second; text after a second colon is ignored.
                    val userDetails = userInfo.split(":").toTypedArray()

                    val publicKey = userDetails[0]
                    if (publicKey.isNullOrEmpty()) {
                        throw IllegalArgumentException("Invalid DSN: No public key provided.")
                    }
                    sentryOptions.publicKey = publicKey

                    if (userDetails.size > 1) {
                        sentryOptions.secretKey = userDetails[1]
                    }

                    var normalizedPath = dsnUri.path
                    // One trailing slash is dropped, so the last segment is the project id and not
                    // an empty string.
                    if (normalizedPath.endsWith("/")) {
                        normalizedPath = normalizedPath.substring(0, normalizedPath.length - 1)
                    }

                    // lastFolderIndex is one past the last slash. For "/base/7" it is 6, so the
                    // prefix is "/base/" and the id is "7"; for "/7" the prefix is "/" and the id
                    // is "7".
                    val lastFolderIndex = normalizedPath.lastIndexOf("/") + 1
                    var pathPrefix = normalizedPath.substring(0, lastFolderIndex)
                    // With no slash in the path, lastIndexOf gives -1, the index becomes 0 and the
                    // prefix is empty, so a slash is appended to keep apiPath rooted.
                    if (!pathPrefix.endsWith("/")) {
                        pathPrefix = "$pathPrefix/"
                    }

                    val parsedProjectId = normalizedPath.substring(lastFolderIndex)
                    if (parsedProjectId.isEmpty()) {
                        throw IllegalArgumentException("Invalid DSN: A Project Id is required.")
                    }
                    sentryOptions.projectId = parsedProjectId

                    val host = dsnUri.host
                    val port = dsnUri.port
                    val apiPath = pathPrefix + "api/" + parsedProjectId

                    // Scheme, host and port are kept from the DSN, while user info, query and
                    // fragment are dropped. A missing port is -1, which URI treats as undefined.
                    sentryOptions.apiUri = URI(protocol, null, host, port, apiPath, null, null)
                    return sentryOptions
                }
                // Reached when user info is null or empty, so a DSN without a key fails even with
                // a valid scheme.
                throw IllegalArgumentException("Invalid DSN: No public key provided.")
            } else {
                throw IllegalArgumentException("Invalid DSN scheme: $protocol")
            }
        } catch (e: Throwable) {
            throw IllegalArgumentException(e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {
        // Kinds 20, 21 and 22 each run one job inside a store transaction that is marked
        // successful only after all its steps; any other kind schedules work without a
        // transaction.
        when (kind) {
            20 -> {
                val store = target as EventStore
                val defaultCount = MetricsSnapshot.defaultCount
                val builder = MetricsBuilder()
                builder.header = null
                builder.entries = ArrayList()
                builder.trailer = null
                builder.namespace = ""
                val map = HashMap<Any, Any>()
                val database = store.getDatabase()
                // If the cursor mapping throws, setTransactionSuccessful is skipped and
                // endTransaction in finally rolls the work back.
                database.beginTransaction()
                try {
                    val query = database.rawQuery(
                        "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                        arrayOf<String>()
                    )
                    // The CursorMapper, given the store, the map and the builder, turns the query
                    // rows into the returned snapshot.
                    val snapshot = EventStore.withCursor(query, CursorMapper(store, map, builder, 7)) as MetricsSnapshot
                    database.setTransactionSuccessful()
                    return snapshot
                } finally {
                    database.endTransaction()
                }
            }
            21 -> {
                val store = target as EventStore
                val e = store.clock.getTime()
                val config = store.config
                val maxAge = config.maxAge
                val databaseEventReceiver = store.getDatabase()
                databaseEventReceiver.beginTransaction()
                try {
                    // The cutoff is now minus maxAge. With now 1000000 and maxAge 600000, events
                    // stamped before 400000 are counted and then deleted.
                    val j = e - maxAge
                    val args = arrayOf(j.toString())
                    val cursor = databaseEventReceiver.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        // Each row holds the count of old events for one transport name; it is
                        // recorded as dropped with MESSAGE_TOO_OLD before the rows are removed.
                        while (cursor.moveToNext()) {
                            val int = cursor.getInt(0)
                            val string = cursor.getString(1)
                            store.recordDropped(
                                int,
                                DropReason.MESSAGE_TOO_OLD,
                                string
                            )
                        }
                    } finally {
                        // Closing in finally frees the cursor even if recording throws.
                        cursor.close()
                    }
                    // The delete uses the same cutoff argument as the count query and runs in the
                    // same transaction, so the recorded counts match the rows removed. The number
                    // of deleted rows is returned.
                    val simpleQueryForLong = databaseEventReceiver.delete(
                        "events",
                        "timestamp_ms < ?",
                        args
                    )
                    databaseEventReceiver.setTransactionSuccessful()
                    return simpleQueryForLong
                } finally {
                    databaseEventReceiver.endTransaction()
                }
            }
            22 -> {
                val uploader = target as MetricsUploader
                val store = uploader.eventStore as EventStore
                val databaseEventReceiver = store.getDatabase()
                databaseEventReceiver.beginTransaction()
                try {
                    // Clearing the drop counters and stamping the upload time share one
                    // transaction, so either both happen or neither does.
                    databaseEventReceiver.compileStatement("DELETE FROM log_event_dropped").execute()
                    databaseEventReceiver.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()
                    ).execute()
                    databaseEventReceiver.setTransactionSuccessful()
                    return null
                } finally {
                    databaseEventReceiver.endTransaction()
                }
            }
            else -> {
                val initializer = target as WorkInitializer
                // Loads the contexts picked by the filter and schedules each with the same fixed
                // arguments, then returns null.
                val contexts = (initializer.store as EventStore).loadContexts(ContextFilter(25)) as Iterable<EventContext>
                for (k in contexts) {
                    initializer.scheduler.schedule(k, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Acts only when there is no error and a body is present; otherwise the response is ignored.
     */
    override fun onResponse(paramJSONObject: JSONObject?, paramString: RequestError?) {
        val authService = target as VehicleLookup
        if (paramString == null && paramJSONObject != null) {
            val number = try {
                // JSONObject.get throws JSONException for a missing key, so "vehicle_nr" is tried
                // first and "scooter" is the fallback. If both are missing, the method returns
                // without launching anything.
                paramJSONObject["vehicle_nr"].toString()
            } catch (jSONException: JSONException) {
                try {
                    paramJSONObject["scooter"].toString()
                } catch (jSONException2: JSONException) {
                    return
                }
            }

            // The lookup runs as a VehicleTask launched in the service's scope, so this callback
            // returns without waiting for it.
            CoroutineStarter.launch(
                authService.scope,
                null,
                0,
                VehicleTask(authService, number, null),
                3
            )
        }
    }

    @Throws(IOException::class)
    fun upload(request: UploadRequest): UploadResponse {
        // POSTs the request body as gzip-compressed JSON and turns the outcome into an
        // UploadResponse carrying the status, a redirect URL and the server's requested wait.
        val backend = target as UploadBackend
        val s = TransportLog.tag("CctTransportBackend")
        val url = request.url as URL
        if (Log.isLoggable(s, 4)) {
            Log.i(s, String.format("Making request to: %s", url))
        }
        val httpURLConnection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend.
        httpURLConnection.connectTimeout = 30000
        httpURLConnection.readTimeout = backend.readTimeout
        httpURLConnection.doOutput = true
        // Redirects are not followed, so 3xx answers reach the redirect branch below along with
        // their Location header.
        httpURLConnection.instanceFollowRedirects = false
        httpURLConnection.requestMethod = "POST"
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
        httpURLConnection.setRequestProperty("Content-Type", "application/json")
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is sent only when the request carries a key.
        val string = request.apiKey as String?
        if (string != null) {
            httpURLConnection.setRequestProperty(
                "X-Goog-Api-Key",
                string
            )
        }
        // Only opening and writing the request body map to the 500/400 fallback responses.
        try {
            // Both streams are closed by use, which writes the gzip trailer before the response is
            // read.
            httpURLConnection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gZIPOutputStream ->
                    val encoder = backend.encoder
                    val body = request.body as BatchRequest
                    val sink = BufferedWriter(OutputStreamWriter(gZIPOutputStream))
                    val config = encoder.config as EncoderConfig
                    val context = JsonStreamEncoder(
                        sink,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    // add encodes the whole batch, finish completes the JSON, and flush pushes
                    // buffered text into the gzip stream before it closes.
                    context.add(body)
                    context.finish()
                    context.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are subclasses of IOException, so they are
            // caught first to give 500 instead of the 400 from the generic IOException branch.
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return UploadResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return UploadResponse(500, null, 0L)
        } catch (e: EncodingError) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return UploadResponse(400, null, 0L)
        } catch (e: IOException) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return UploadResponse(400, null, 0L)
        }
        // Reading the status waits for the server's answer; an IOException here is not caught and
        // reaches the caller.
        val responseCode = httpURLConnection.responseCode
        val s2 = TransportLog.tag("CctTransportBackend")
        if (Log.isLoggable(s2, 4)) {
            Log.i(s2, String.format("Status Code: %d", responseCode))
        }
        TransportLog.debug(
            "CctTransportBackend",
            "Content-Type: %s",
            httpURLConnection.getHeaderField("Content-Type")
        )
        TransportLog.debug(
            "CctTransportBackend",
            "Content-Encoding: %s",
            httpURLConnection.getHeaderField("Content-Encoding")
        )
        return when (responseCode) {
            200 -> {
                // The body is gunzipped only when Content-Encoding says gzip; otherwise the raw
                // stream is parsed.
                httpURLConnection.inputStream.use { inputStream ->
                    val gZIPInputStream =
                        if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }
                    gZIPInputStream.use { stream ->
                        val nextRequestWaitMillis =
                            LogResponse.parse(BufferedReader(InputStreamReader(stream))).nextRequestWaitMillis
                        UploadResponse(responseCode, null, nextRequestWaitMillis)
                    }
                }
            }
            302, 301, 0x133 -> {
                val headerField = httpURLConnection.getHeaderField("Location")
                // The Location header becomes the new URL; the URL constructor throws for a
                // missing or malformed header, and that exception reaches the caller.
                UploadResponse(responseCode, URL(headerField), 0L)
            }
            else -> UploadResponse(responseCode, null, 0L)
        }
    }

    // Removes the wrapped callback from the shared registry.
    @Suppress("UNCHECKED_CAST")
    fun registerCallback() {
        // Holding CallbackRegistry.lock makes reading the collection and assigning its replacement
        // one step, so concurrent updates cannot overwrite each other.
        val function0 = target as l_2<*>
        synchronized(CallbackRegistry.lock) {
            // The collection returned by minus, without function0, replaces the registry's
            // collection.
            CallbackRegistry.callbacks = IterableExtensions.minus(CallbackRegistry.callbacks as Iterable<Any?>, function0)
        }
    }

    override fun onImageAvailable(imageReaderProxy: ImageReaderProxy) {
        val processor = target as ImageReprocessor
        // Everything runs under the processor's lock, so a close cannot interleave with queuing;
        // once closed, new images are left unacquired.
        synchronized(processor.lock) {
            if (processor.closed) {
                return
            }
            val acquireNextImage = imageReaderProxy.acquireNextImage()
            if (acquireNextImage != null) {
                val image = acquireNextImage.image
                if (image != null) {
                    // The timestamp is overwritten only when overriding is enabled and a timestamp
                    // has been set; -1 leaves the image's own time.
                    if (processor.overrideTimestamp && processor.timestamp != -1L) {
                        ImageTimestamps.setTimestamp(image, processor.timestamp)
                    }
                    // Only a non-null underlying image is queued; a null acquire or a null image
                    // is skipped.
                    processor.imageWriter.queueInputImage(image)
                }
            }
        }
    }

    /**
     * Kind 4 forwards the value to the SuccessReceiver; all other kinds forward it to the
     * ResultSink.
     */
    override fun onSuccess(value: Any) {
        when (kind) {
            4 -> (target as SuccessReceiver).invoke(value)
            else -> (target as ResultSink).invoke(value)
        }
    }
}
