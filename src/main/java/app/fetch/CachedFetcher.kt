/*
 * Caches the result of a suspend request in a StateFlow and refetches it on demand or by age.
 * Collecting flow emits cached values and queues refresh deadlines on refreshTrigger, and
 * DelayedFetch runs them one at a time, either storing the value through transformAndStore or
 * passing the failure to handleError. Fetched data reaches collectors only by being written into
 * cacheState, which invalidate, store and update also edit directly.
 */
package app.fetch

import android.os.SystemClock
import com.squareup.moshi.Moshi
import crash.CrashReportingInit
import api.ApiException
import app.errors.TimeoutError
import app.errors.UnauthorizedError
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.withTimeout
import logging.LocaleProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.HttpException
import tormevan.core.data.ErrorResponse
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class CachedFetcher<T> @JvmOverloads constructor(
    request: suspend () -> T,
    dispatcher: CoroutineContext,
    private val parser: ((String) -> T)? = null,
    private val onUnauthorized: (suspend () -> Unit)? = null,
    timeOutSeconds: Int = 20
) {
    // A request that runs past timeOutSeconds fails as a socket timeout, which reaches onError as
    // TimeoutError.
    val request: suspend () -> T = {
        try {
            withTimeout(timeOutSeconds * 1000L) { request() }
        } catch (e: TimeoutCancellationException) {
            // Rethrowing as a different type also keeps handleError from taking it for a
            // cancellation, since TimeoutCancellationException is a CancellationException there.
            throw SocketTimeoutException(e.message)
        }
    }

    var onStart: (suspend () -> Unit)? = null
    /** Runs when a fetch has ended, after its value is stored or its error handled. */
    var onFinish: (suspend () -> Unit)? = null
    var transform: (suspend (T) -> Unit)? = null
    var afterStore: (suspend (T) -> T)? = null

    @JvmField val cacheState = MutableStateFlow<TimedCache?>(null)
    val cacheFlow: StateFlow<TimedCache?> = cacheState.asStateFlow()
    /** The cached entry itself: a screen may put an entry of its own (a negative timestamp marks it stale). */
    val state: MutableStateFlow<TimedCache?> get() = cacheState
    /**
     * In seconds; Int.MAX_VALUE turns off age-based refreshes.
     */
    @JvmField var maxAge: Int = Int.MAX_VALUE

    // Receives the time at which a new fetch should start
    private val refreshTrigger = Channel<Long>(onBufferOverflow = BufferOverflow.DROP_OLDEST)

    // Collecting starts a fetch when nothing is cached and emits each stored value; an invalidated
    // entry queues a refresh now, and with maxAge set each entry queues one for when it is maxAge
    // seconds old. Fetches run on the dispatcher given.
    val flow: Flow<T> = merge(
        @Suppress("UNCHECKED_CAST")
        cacheState.onSubscription(EnsureLoadedLambda(this, null) as suspend FlowCollector<TimedCache?>.() -> Unit).filterNotNull()
            .onEach {
                // A timestamp below 1 marks an invalidated entry. Otherwise, for an entry stored
                // at 5000 ms with maxAge 60, the refresh is due at 65000 ms.
                if (it.timestamp < 1L) refreshTrigger.trySend(SystemClock.elapsedRealtime())
                else if (maxAge < Int.MAX_VALUE) refreshTrigger.trySend(it.timestamp + maxAge * 1000L)
            }
            .map { @Suppress("UNCHECKED_CAST") (it.data as T) },
        refreshTrigger.receiveAsFlow().mapLatest(DelayedFetch(@Suppress("UNCHECKED_CAST") (this as CachedFetcher<Any?>))).filter { false }.map {
            @Suppress("UNCHECKED_CAST") (it as T)
        }
    ).flowOn(dispatcher)

    @Suppress("UNCHECKED_CAST")
    var onError: suspend (Throwable) -> Unit = RethrowLambda(2, null) as suspend (Throwable) -> Unit

    suspend fun handleError(error: Throwable) {
        // Branch order matters: the cancellation case comes first, so an error of that type is
        // tagged and recorded but never passed to onError.
        when (error) {
            is CancellationException -> {
                LocaleProvider.instance.tag("Fetcher")
                CrashReportingInit.recordFetchError()
            }
            is HttpException -> when (error.code()) {
                400 -> {
                    val errorBody = error.response()?.errorBody()?.string()
                    if (errorBody != null) {
                        val json = Moshi.Builder().apply { add(KotlinJsonAdapterFactory()) }
                        val deserializer = json.build()
                        // A 400 body that parser reads as a T is treated as a successful result;
                        // any exception from parsing, transform or afterStore drops to the error
                        // path below.
                        if (this.parser != null) {
                            try {
                                val parsed = parser.invoke(errorBody)
                                transformAndStore(parsed)
                                return
                            } catch (ignored: Exception) {
                                // Parsing failed, fall through
                            }
                        }
                        // parseError returns, not throws: an ApiException built from the body, or
                        // the exception that stopped parsing.
                        val exception = parseError(errorBody, deserializer)
                        onError.invoke(exception)
                    } else {
                        onError.invoke(error)
                    }
                }
                401 -> {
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
     * transform only sees the raw value, since its result is Unit; afterStore runs next and
     * whatever it returns is what store saves.
     */
    suspend fun transformAndStore(raw: T) {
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
     * A negated current time keeps the data visible while the flow sees a timestamp below 1 and
     * queues a refresh; with nothing cached the refresh is queued directly, and the channel keeps
     * only the newest waiting time.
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
     * A positive timestamp marks the entry fresh and anchors the next maxAge refresh.
     */
    fun store(data: T) {
        cacheState.value = TimedCache(
            timestamp = SystemClock.elapsedRealtime(),
            data = data
        )
    }

    /**
     * Keeps the old timestamp, so the entry's age and refresh deadline do not change; with nothing
     * cached the cache stays null and transform is not called.
     */
    fun update(transform: (T) -> T) {
        val old = cacheState.value
        cacheState.value = old?.let {
            @Suppress("UNCHECKED_CAST") TimedCache(it.timestamp, transform.invoke(it.data as T))
        }
    }

    companion object {
        /**
         * A body that parses to null fails the cast and lands in the catch, so the raw body is
         * logged to Crashlytics and the cast error is returned.
         */
        fun parseError(rawResponse: String, deserializer: Moshi): Exception =
            try {
                val errorPayload = deserializer.adapter(ErrorResponse::class.java)
                ApiException(errorPayload.fromJson(rawResponse) as ErrorResponse)
            } catch (e: Exception) {
                val message = "Response: $rawResponse"
                LocaleProvider.instance.tag("HTTP")
                CrashReportingInit.recordHttpError()
                FirebaseCrashlytics.getInstance().log("HTTP | $message")
                e
            }
    }
}
