package app.fetch

import android.os.SystemClock
import app.ui.payment.ResponseParser
import com.squareup.moshi.Moshi
import crash.CrashReportingInit
import errors.ApiException
import errors.TimeoutError
import errors.UnauthorizedError
import json.Defaults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.LocaleProvider
import reporting.ErrorReporter
import retrofit2.HttpException
import tormevan.core.data.ErrorResponse
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class CachedFetcher(
    val request: suspend () -> Any?,
    scope: CoroutineScope,
    private val parser: ((String) -> Any?)? = null,
    private val onUnauthorized: (suspend () -> Unit)? = null
) {
    var onStart: (suspend () -> Unit)? = null
    var transform: (suspend (Any?) -> Unit)? = null
    var afterStore: (suspend (Any?) -> Any?)? = null

    private val cacheState = MutableStateFlow<TimedCache?>(null)
    val cacheFlow: StateFlow<TimedCache?> = cacheState.asStateFlow()
    var maxAge: Int = Int.MAX_VALUE

    // Receives the time at which a new fetch should start
    private val refreshTrigger = Channel<Long>(onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val flow: Eh.i_2 = Eh.C_2.x(
        Eh.C_2.o(
            Eh.C_2.A(
                Eh.Q_2(3, Eh.q0_2(Eh.J_2(cacheState, FlowMapper(this, null)), 0), this),
                Eh.q0_2(Eh.C_2.z(Eh.C_2.B(refreshTrigger), DelayedFetch(this)), 0),
                Eh.h_2.a
            )
        ),
        scope
    )

    var onError: suspend (Throwable) -> Unit = DefaultErrorHandler(2, null)

    /**
     * Every branch either stores a result, calls onUnauthorized, or passes an error to onError;
     * cancellation is only recorded.
     */
    suspend fun handleError(error: Throwable) {
        when (error) {
            is CancellationException -> {
                LocaleProvider.instance.tag("Fetcher")
                CrashReportingInit.recordFetchError()
            }
            is HttpException -> when (error.code()) {
                400 -> {
                    val errorBody = error.response()?.errorBody()?.string()
                    if (errorBody != null) {
                        val json = Moshi.Builder().apply { add(Defaults.instance) }
                        val deserializer = json.build()
                        // A 400 body that the parser accepts is stored as ordinary data instead of
                        // being reported.
                        if (this.parser != null) {
                            try {
                                val parsed = parser.invoke(errorBody)
                                transformAndStore(parsed)
                                return
                            } catch (ignored: Exception) {
                                // Parsing failed, fall through
                            }
                        }
                        // If the body is not an ErrorResponse, parseError returns the parsing
                        // exception instead.
                        val exception = parseError(errorBody, deserializer)
                        onError.invoke(exception)
                    } else {
                        onError.invoke(error)
                    }
                }
                401 -> {
                    // Without onUnauthorized, a 401 reaches onError as UnauthorizedError.
                    if (this.onUnauthorized != null) {
                        this.onUnauthorized.invoke()
                    } else {
                        onError.invoke(UnauthorizedError())
                    }
                }
                else -> onError.invoke(error)
            }
            is SocketTimeoutException,
            is UnknownHostException -> onError.invoke(TimeoutError())
            else -> {
                LocaleProvider.instance.tag("Fetcher")
                CrashReportingInit.recordFetchError()
                onError.invoke(error)
            }
        }
    }

    /**
     * The value returned by transform is discarded; only afterStore can replace what gets stored.
     */
    suspend fun transformAndStore(raw: Any?) {
        var data = raw
        val transformer = this.transform
        if (transformer != null) {
            transformer.invoke(data)
        }
        val afterTransform = this.afterStore
        if (afterTransform != null) {
            data = afterTransform.invoke(data)
        }
        this.store(data)
    }

    /**
     * A negative timestamp marks the entry stale while keeping its data visible; with no entry, a
     * fetch is queued to start now.
     */
    fun invalidate() {
        val cached = cacheState.value
        if (cached != null) {
            cacheState.value = TimedCache(
                timestamp = -SystemClock.elapsedRealtime(),
                data = cached.data
            )
        } else {
            refreshTrigger.trySend(SystemClock.elapsedRealtime())
        }
    }

    /**
     * Stamps with elapsedRealtime, so the age ignores wall-clock changes and includes deep sleep.
     */
    fun store(data: Any?) {
        cacheState.value = TimedCache(
            timestamp = SystemClock.elapsedRealtime(),
            data = data
        )
    }

    /**
     * Keeps the old timestamp, so the entry's age is unchanged; with no entry nothing is created.
     */
    fun update(transform: (Any?) -> Any?) {
        val old = cacheState.value
        cacheState.value = old?.let {
            TimedCache(it.timestamp, transform.invoke(it.data))
        }
    }

    companion object {
        /**
         * Never throws an Exception: on failure the error is logged with the raw body and
         * returned.
         */
        fun parseError(rawResponse: String, deserializer: Moshi): Exception =
            try {
                val errorPayload = deserializer.adapter(ErrorResponse::class.java)
                ApiException(ResponseParser.parse(errorPayload, rawResponse) as ErrorResponse)
            } catch (e: Exception) {
                val message = "Response: $rawResponse"
                LocaleProvider.instance.tag("HTTP")
                CrashReportingInit.recordHttpError()
                ErrorReporter.getInstance().log("HTTP | $message")
                e
            }
    }
}
