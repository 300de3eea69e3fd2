/*
 * Bundles unrelated callback and helper roles in one class: [kind] is fixed by the chosen
 * constructor, and each method casts [target] to the type that method needs. A method called on a
 * holder whose target has a different type throws ClassCastException. Only f, k, onFailure and
 * onResponse branch on kind; every other method relies on the target type alone. The roles cover
 * reading a cached settings JSON file, reading and writing an image memory cache and building its
 * keys, querying a content provider, turning analytics events into breadcrumbs, measuring detected
 * corner points, and resuming coroutine continuations from HTTP callbacks.
 */
package app.events

import A0.k3_2
import Bh.v_2
import N7.E5_2
import N7.E7_2
import N7.F5_2
import N7.e7_2
import N7.p5_2
import P7.C3_2
import P7.j4_2
import a6.s_2
import android.content.ClipDescription
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.widget.e1_2
import androidx.appcompat.widget.n0_2
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.AppBarLayout
import e8.n
import app.payment.ui.T0_2
import java.io.File
import java.io.FileInputStream
import java.lang.reflect.Method
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.spec.ECGenParameterSpec
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import app.events.a_2
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import l7.B_2
import l7.D_2
import l7.l_2
import l7.x_2
import m5.m_2
import m5.u_2
import m5.z_2
import n2.t_2
import n2.x0
import n9.o_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import s6.G_2
import s6.N_2
import t3.w_2
import ui.O_2
import y.A_2

/**
 * Holds one of several callback behaviours, selected by [kind]; [target] is the object it acts on.
 */
open class TypedHolder(
    @JvmField
    val kind: Int,
    @JvmField
    var target: Any?
) : a_2,
    nd.b,
    B_2,
    l9.b,
    m9.a_2,
    n0_2,
    e1_2,
    e8.g_2,
    t_2,
    l_2,
    qa.a_2,
    w_2,
    ui.g_2 {

    /**
     * The third argument is dropped, so this builds the same holder as the primary constructor.
     */
    constructor(kind: Int, target: Any?, unused: Any?) : this(kind, target)

    /**
     * Only the payload is kept, under kind 17; accept later casts the target back to this payload
     * type, and the request argument is not stored.
     */
    constructor(request: r7.e_2, payload: r7.a_2) : this(17, payload)

    /**
     * Kind 18 keeps only the source; both integers are discarded.
     */
    constructor(source: ra.c_2, first: Int, second: Int) : this(18, source)

    /**
     * For kind 20 the target is the Uri that buildDialogUri derives from the bundle and event
     * type.
     */
    constructor(bundle: Bundle?, eventTypeDefault: String) : this(
        20,
        buildDialogUri(bundle, eventTypeDefault)
    )

    /**
     * For kind 29 the target is the settings JSON file inside the given directory, and
     * readCachedSettings reads it back.
     */
    constructor(settingsDir: t9.c_2) : this(29, File(settingsDir.c as File, "com.crashlytics.settings.json"))

    // Kind 6 starts without a target; every other kind gets a fresh lock object.
    constructor(kind: Int) : this(kind, if (kind == 6) null else Any())

    /**
     * Kind 15 wraps the three arguments in one of two types, chosen by whether the device runs API
     * 25 or later.
     */
    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri?) : this(
        15,
        if (Build.VERSION.SDK_INT >= 25) {
            p2.e_2(contentUri, description, linkUri)
        } else {
            // The older-release branch passes the fixed value 18 alongside the three arguments.
            com.google.android.gms.internal.measurement.c_2(contentUri, description, linkUri, 18)
        }
    )

    /**
     * For kind 0 the target is an unstable client for the provider behind uri; l queries it and
     * close releases it.
     */
    constructor(context: Context, uri: Uri) : this(
        0,
        context.contentResolver.acquireUnstableContentProviderClient(uri)
    )

    /**
     * Returns the parsed settings. It returns null when the file is missing, or when reading or
     * parsing throws; such failures are logged rather than passed to the caller.
     */
    fun readCachedSettings(): JSONObject? {
        // Levels 3 and 2 are Log.DEBUG and Log.VERBOSE, so these messages only cost work when that
        // logging level is enabled.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var stream: FileInputStream? = null
        try {
            val file = target as File
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            stream = FileInputStream(file)
            return JSONObject(n9.f_2.i(stream))
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            // Runs on every path, including the early return, so the helper gets a null stream
            // when the file was never opened.
            n9.f_2.b(stream, "Error while closing settings cache file.")
        }
    }

    /**
     * Stores the result only when a key exists, k3_2.g accepts the request's i and the image's a()
     * returns true. Returns true exactly when the entry was written.
     */
    fun setCacheValue(key: v5.b?, request: A5.f_2, result: s5.a_2): Boolean {
        if (key != null && k3_2.g(request.i) && result.a.a()) {
            // The cache value may be absent; in that case nothing is stored and the method returns
            // false.
            val memoryCache = (target as u_2).a.c.value as v5.d_2?
            if (memoryCache != null) {
                // These extras travel with the entry, and getFromMemoryCache reads
                // "coil#is_sampled" back when it validates sizes.
                val extras = LinkedHashMap<String, Any>()
                extras["coil#is_sampled"] = result.b
                val diskCacheKey = result.d
                if (diskCacheKey != null) {
                    extras["coil#disk_cache_key"] = diskCacheKey
                }
                val image = result.a
                val extrasCopy = F5_2.m(extras)
                // Writes under the cache's c lock, the same lock getFromMemoryCache holds while
                // reading, so a read never sees a half-written entry.
                synchronized(memoryCache.c) {
                    val size = image.size
                    // A negative size throws IllegalStateException before anything is inserted.
                    check(size >= 0L) { "Image size must be non-negative: $size" }
                    memoryCache.a.g(key, image, extrasCopy, size)
                }
                return true
            }
        }
        return false
    }

    override fun a(bundle: Bundle?) {}

    /**
     * Writes the callback wrapping the completion source, then the payload, then a null binder,
     * and sends the parcel with code 2; the receiving side reads fields in write order, so this
     * order must stay.
     */
    override fun accept(o1: Any?, o2: Any?) {
        val client = o1 as r7.f_2
        val taskCompletionSource = o2 as e8.h_2
        val callback = r7.d_2(1, taskCompletionSource)
        val service = client.p() as r7.c_2
        val payload = target as r7.a_2
        val parcel = service.S()
        G7.a_2.d(parcel, callback)
        G7.a_2.c(parcel, payload)
        parcel.writeStrongBinder(null)
        service.T(parcel, 2)
    }

    /**
     * Posts to the dispatcher's handler a task carrying the surface and a timestamp, then sets t1;
     * with no handler, only t1 is set.
     */
    override fun b() {
        val renderer = target as t3.k_2
        e3.a_2.i(renderer.q1)
        val surface = renderer.q1
        val eventDispatcher = renderer.f1
        val handler = eventDispatcher.b_4 as Handler?
        if (handler != null) {
            // The time is captured now, not when the posted task runs.
            val renderTimeMs = SystemClock.elapsedRealtime()
            handler.post(m6.a_2(eventDispatcher, surface, renderTimeMs))
        }
        renderer.t1 = true
    }

    /**
     * Once the handler is stored as the target, p starts forwarding breadcrumbs; before this call
     * p does nothing.
     */
    override fun c(handler: o_2?) {
        this.target = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                "FirebaseCrashlytics",
                "Registered Firebase Analytics event receiver for breadcrumbs",
                null
            )
        }
    }

    /**
     * With no provider client, nothing is released.
     */
    override fun close() {
        (target as ContentProviderClient?)?.release()
    }

    /**
     * Always throws, whatever call is passed.
     */
    override fun d(call: K7.c_2): K7.c_2 {
        throw IllegalStateException("GoogleApiClient is not connected yet.")
    }

    override fun e(result: j7.b, api: k7.e_2, flag: Boolean) {}

    @Throws(JSONException::class)
    override fun f(json: JSONObject): md.h_2? = when (kind) {
        2 -> parseIdentifiers(json)
        else -> {
            // A missing "data" array counts as empty, and entries that me.a_2.a maps to null are
            // dropped; three entries with one unmappable give a list of two.
            val obj = json.optJSONArray("data") ?: JSONArray()
            le.j_2(
                target as Yc.a_2,
                (0 until obj.length()).mapNotNull { me.a_2.a(obj.getJSONObject(it)) }
            )
        }
    }

    /**
     * Builds the bounding box of the corner points: the smallest x and y become left and top, the
     * largest become right and bottom. Points (2,5), (8,1) and (4,9) give Rect(2, 1, 8, 9). With
     * no corner array it returns null.
     */
    override fun g(): Rect? {
        val corners = (target as e7_2).e ?: return null
        var left = Int.MAX_VALUE
        var top = Int.MAX_VALUE
        var right = Int.MIN_VALUE
        var bottom = Int.MIN_VALUE
        for (point in corners) {
            left = min(left, point.x)
            right = max(right, point.x)
            top = min(top, point.y)
            bottom = max(bottom, point.y)
        }
        return Rect(
            left,
            top,
            right,
            bottom,
        )
    }

    override fun getFormat(): Int {
        return (target as e7_2).a
    }

    /**
     * Keeps the insets only when the bar fits system windows, otherwise stores null. It relayouts
     * only when the stored value changes, and always returns the incoming insets unchanged.
     */
    override fun h(view: View, insets: x0): x0 {
        val abl = target as AppBarLayout
        val newInsets = if (abl.fitsSystemWindows) insets else null
        if (abl.g != newInsets) {
            abl.g = newInsets
            // Drawing is enabled only when u is set and the top inset is positive.
            abl.setWillNotDraw(!(abl.u != null && abl.topInset > 0))
            abl.requestLayout()
        }
        return insets
    }

    override fun i(): Int {
        return (target as e7_2).d
    }

    /**
     * Under lock g, replaces q with a fresh x_2 built from the client's fields, runs its o(), then
     * wakes every waiter on h. The finally block releases the lock even if construction or o()
     * throws.
     */
    override fun j() {
        val apiClient = target as D_2
        apiClient.g.lock()
        try {
            apiClient.q = x_2(apiClient, apiClient.n, apiClient.o, apiClient.j, apiClient.p, apiClient.g, apiClient.i)
            apiClient.q.o()
            apiClient.h.signalAll()
        } finally {
            apiClient.g.unlock()
        }
    }

    /**
     * Kind 11 with null settings logs and yields E7_2.g(null). With settings it combines the two
     * controller tasks through E7_2.j. Every other kind hands o1, cast to a list, to E7_2.g.
     */
    override fun k(o1: Any?): n = when (kind) {
        11 -> {
            if (o1 == null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "Received null app settings, cannot send reports at crash time.",
                    null
                )
                E7_2.g(null)
            } else {
                val controller = (target as n9.j_2).e
                E7_2.j(Arrays.asList<Task<*>>(n9.l_2.a(controller), controller.m.f(controller.e.a, null)))
            }
        }
        else -> E7_2.g(o1 as List<*>)
    }

    /**
     * Returns null when no provider was found or the remote call fails. The selection is fixed to
     * "query = ?", so selectionArgs must supply exactly that one value.
     */
    override fun l(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val client = (target as ContentProviderClient?) ?: return null
        return try {
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    override fun m() {
        (target as t3.k_2).G0(0, 1)
    }

    override fun n(cause: Int) {}

    /**
     * Calls g() on every client in l, then resets s.p to an empty set.
     */
    override fun o() {
        val apiClient = target as D_2
        for (client in apiClient.l.values) {
            (client as m7.g_2).g()
        }
        apiClient.s.p = Collections.emptySet()
    }

    /**
     * Kind 24 passes the failure to the helper with the target; any other kind fails the waiting
     * continuation with the throwable.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: ui.d_2, t: Throwable) {
        when (kind) {
            24 -> org.bouncycastle.jce.provider.a_2.u(target as ui.h_2, t)
            else -> (target as Bh.l_2<Any?>).resumeWithException(t)
        }
    }

    /**
     * For kinds other than 24, a successful response resumes the continuation with its body b;
     * otherwise the continuation resumes with the exception that ui.n builds from the response.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: ui.d_2, response: O_2) {
        when (kind) {
            24 -> org.bouncycastle.jce.provider.a_2.w(target as ui.h_2, response)
            else -> {
                val successful = response.a.isSuccessful
                val continuation = target as Bh.l_2<Any?>
                if (successful) {
                    continuation.resume(response.b)
                } else {
                    continuation.resumeWithException(ui.n(response))
                }
            }
        }
    }

    /**
     * Does nothing until c has set a handler. Events that cannot be serialized are logged and
     * dropped, so the caller never sees the JSONException.
     */
    override fun p(bundle: Bundle, name: String) {
        val handler = target as o_2?
        if (handler != null) {
            try {
                // A bundle {value=5} under the name "purchase" gives
                // "$A$:{"name":"purchase","parameters":{"value":5}}".
                val breadcrumb = "\$A\$:" + serializeEvent(bundle, name)
                val logger = handler.a
                // The breadcrumb time is measured from logger.d, not from the epoch.
                val timestamp = System.currentTimeMillis() - logger.d
                logger.o.a.a(n9.n(logger, timestamp, breadcrumb, 0))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    override fun q(): ByteArray? {
        return (target as e7_2).o
    }

    override fun r(): Array<Point>? {
        return (target as e7_2).e
    }

    /**
     * Always true.
     */
    override fun s(): Boolean {
        return true
    }

    /**
     * Generates an EC key pair on the curve named by Va.a_2.c.b. Any failure is first reported to
     * the target's c and then rethrown wrapped in v_2.
     */
    fun generateKeyPair(): KeyPair {
        return runCatching {
            val generator = KeyPairGenerator.getInstance("EC")
            generator.initialize(ECGenParameterSpec(Va.a_2.c.b))
            generator.generateKeyPair()
        }.onFailure {
            (target as rf.d_2).c(it)
        }.getOrElse {
            throw v_2(it)
        }
    }

    /**
     * Retrieve the cached value for [key] if it still fits [option] and [sizeResolver].
     */
    fun getFromMemoryCache(
        option: A5.f_2,
        key: v5.b,
        sizeResolver: B5.f_2,
        scale: Int,
    ): v5.c_2? {
        // Reads happen only when k3_2.e accepts the option's i; otherwise the method returns null.
        if (k3_2.e(option.i)) {
            val memoryCache = (target as u_2).a.c.value as v5.d_2?
            val cacheValue = if (memoryCache != null) {
                synchronized(memoryCache.c) {
                    // Looks in the strong cache first. On a miss it takes the first weak entry
                    // whose image is still alive, and afterwards calls the weak cache's b().
                    var value = memoryCache.a.f(key)
                    if (value == null) {
                        val weakCache = memoryCache.b
                        val entries = weakCache.a[key] as ArrayList<*>?
                        if (entries != null) {
                            for (i in 0 until entries.size) {
                                val entry = entries[i] as v5.f_2
                                val image = entry.a.get() as m5.j_2?
                                val candidate = if (image != null) v5.c_2(image, entry.b) else null
                                if (candidate != null) {
                                    value = candidate
                                    break
                                }
                            }
                            weakCache.b()
                        }
                    }
                    if (value != null && !value.a.a()) {
                        memoryCache.c(key)
                    }
                    value
                }
            } else {
                null
            }
            if (cacheValue != null) {
                val bitmap = cacheValue.a
                val bitmapImage = bitmap as? m5.a_2
                // Rejects a bitmap whose config passes E5_2.d, with a null config treated as
                // ARGB_8888, unless the option's A5.h_2.f value is true.
                if (bitmapImage != null && E5_2.d(
                        bitmapImage.a.config ?: Bitmap.Config.ARGB_8888
                    ) && !(m_2.d(option, A5.h_2.f) as Boolean)
                ) {
                    return null
                }

                // A key that recorded "coil#size" (added by newCacheKey) must match the resolver's
                // string exactly; no ratio check follows.
                val cachedSize = key.b["coil#size"] as String?
                if (cachedSize != null) {
                    if (cachedSize != sizeResolver.toString()) {
                        return null
                    }
                } else {
                    val isSampled = cacheValue.b["coil#is_sampled"] as? Boolean ?: false
                    val precision = option.q
                    // Without a recorded size, dimensions are checked only for sampled images, or
                    // when the resolver is not B5.f_2.c and the precision is not 2.
                    if (isSampled || sizeResolver != B5.f_2.c && precision != 2) {
                        val cachedWidth = bitmap.width
                        val cachedHeight = bitmap.height
                        val targetSize = if (bitmap is m5.a_2) {
                            m_2.d(option, A5.g_2.b) as B5.f_2
                        } else {
                            B5.f_2.c
                        }
                        // Each requested side is the smaller of the resolver's and the target's
                        // pixel values; a side that is not a pixel value counts as Int.MAX_VALUE.
                        val newWidth = min(
                            (sizeResolver.a as? B5.a_2)?.a ?: Int.MAX_VALUE,
                            (targetSize.a as? B5.a_2)?.a ?: Int.MAX_VALUE
                        )
                        val newHeight = min(
                            (sizeResolver.b_4 as? B5.a_2)?.a ?: Int.MAX_VALUE,
                            (targetSize.b_4 as? B5.a_2)?.a ?: Int.MAX_VALUE
                        )
                        val widthPercent = newWidth.toDouble() / cachedWidth
                        val heightPercent = newHeight.toDouble() / cachedHeight
                        var percent = widthPercent
                        val difference: Int
                        // If either side is unbounded, the value 2 is passed to A_2.n instead of
                        // scale. Mode 0 compares on the axis with the larger ratio, mode 1 on the
                        // smaller. For a 100x200 cached image and a 50x50 request the ratios are
                        // 0.5 and 0.25: mode 0 gives difference 50 and percent 0.5, mode 1 gives
                        // difference 150 and percent 0.25.
                        when (A_2.n(if (newWidth != Int.MAX_VALUE && newHeight != Int.MAX_VALUE) scale else 2)) {
                            0 -> if (widthPercent > heightPercent) {
                                difference = abs(newWidth - cachedWidth)
                            } else {
                                difference = abs(newHeight - cachedHeight)
                                percent = heightPercent
                            }
                            1 -> if (widthPercent < heightPercent) {
                                difference = abs(newWidth - cachedWidth)
                            } else {
                                difference = abs(newHeight - cachedHeight)
                                percent = heightPercent
                            }
                            else -> throw v_2(0)
                        }

                        // A difference of one pixel or less is accepted. Otherwise precision mode
                        // 0 needs a ratio of exactly 1.0, and mode 1 accepts any ratio up to 1.0,
                        // meaning the cached side is at least the requested one; with percent 0.5,
                        // mode 0 rejects and mode 1 accepts.
                        if (difference > 1) {
                            when (A_2.n(precision)) {
                                0 -> if (percent != 1.0) return null
                                1 -> if (!(percent <= 1.0)) return null
                                else -> throw v_2(0)
                            }
                        }
                    }
                }
                return cacheValue
            }
        }
        return null
    }

    /**
     * Generate the cache key for [data] with the first registered keyer that handles it.
     */
    fun newCacheKey(request: A5.f_2, data: Any, options: A5.m_2, eventListener: m5.f_2): v5.b? {
        val extras = request.d
        // Keyers are tried in list order. The first whose type check matches and yields a non-null
        // key wins, and a null key lets the next matching keyer try.
        val keyers = (target as u_2).d.c
        var cacheKey: String? = null
        for (i in 0 until keyers.size) {
            val pair = keyers[i] as Zg.i_2
            val keyer = pair.a as t5.a_2
            if ((pair.b as kotlin.jvm.internal.e_2).h(data)) {
                cacheKey = when (keyer.a) {
                    0 -> {
                        val uri = data as z_2
                        // Only android.resource URIs get a key, formed as the URI, a colon and the
                        // uiMode bits masked with 0x30.
                        if (uri.c == "android.resource") {
                            val configuration = options.a.resources.configuration
                            "$uri:${configuration.uiMode and 0x30}"
                        } else {
                            null
                        }
                    }
                    1 -> {
                        val uri = data as z_2
                        val scheme = uri.c
                        // A file counts as local when it has a path and a null or "file" scheme,
                        // and a "file" URI counts only if its first segment is not android_asset.
                        val isLocalFile = if ((scheme == null || scheme == "file") && uri.e != null) {
                            uri.c != "file" || ah.n.G(m_2.g(uri)) != "android_asset"
                        } else {
                            false
                        }
                        // The key gets the file's metadata value g appended, and only when the
                        // option's A5.g_2.c value is true.
                        val path = if (isLocalFile && (m_2.e(options, A5.g_2.c) as Boolean)) m_2.f(uri) else null
                        if (path != null) {
                            val metadata = options.f.v(ja.a_2.e(path, false))
                            "$uri-${metadata.g as Long?}"
                        } else {
                            null
                        }
                    }
                    else -> (data as z_2).a
                }
                if (cacheKey != null) {
                    break
                }
            }
        }
        if (cacheKey == null) {
            return null
        }
        // A non-empty A5.g_2.a list on the request makes the key carry "coil#size" from options.b
        // in a copied extras map. The request's own map is left unchanged.
        if (!(m_2.d(request, A5.g_2.a) as List<*>).isEmpty()) {
            val newExtras = LinkedHashMap(extras)
            newExtras["coil#size"] = options.b.toString()
            return v5.b(cacheKey, newExtras)
        }
        return v5.b(cacheKey, extras)
    }

    fun finishAdsParamsFetch() {
        val controller = target as ng.c_2
        // Clears the GAID fetch wait lock before reporting the finish event, in that order.
        controller.e.k(ng.h_2.GAID_FETCH_WAIT_LOCK)
        controller.e.i("onAdsParamsFetchFinished")
    }

    /**
     * Returns null unless guid, muid and sid are all present. The third field comes from invoking
     * the target and converting the result to a Long.
     */
    fun parseIdentifiers(json: JSONObject): kd.e_2? {
        val guid = j4_2.h("guid", json) ?: return null
        val muid = j4_2.h("muid", json) ?: return null
        val sid = j4_2.h("sid", json) ?: return null
        return kd.e_2(guid, muid, ((target as T0_2).invoke() as Number).toLong(), sid)
    }

    companion object {

        @JvmField
        var m: Method? = null

        @JvmStatic
        @Throws(JSONException::class)
        fun serializeEvent(bundle: Bundle, name: String): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }

        @JvmStatic
        fun convert(source: p5_2): C3_2 {
            r0.t_2(17)
            HashMap<Any, Any>()
            throw NullPointerException()
        }

        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): TypedHolder {
            return TypedHolder(
                13,
                AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode)
            )
        }

        /**
         * A null bundle is replaced by an empty one. When the event type is one of the names
         * listed here, the dialog path goes under the fixed host; otherwise host and path prefix
         * come from G_2.e and s_2.d. For example, "join_tournament" yields the path
         * "/dialog/join_tournament" on the fixed host.
         */
        private fun buildDialogUri(bundle: Bundle?, eventTypeDefault: String): Uri {
            val params = bundle ?: Bundle()

            val types = A_2.r(2)
            val gamingDialogs = ArrayList<String>(types.size)
            for (type in types) {
                val dialog = when (type) {
                    1 -> "context_choose"
                    2 -> "join_tournament"
                    else -> throw NullPointerException()
                }
                gamingDialogs.add(dialog)
            }

            return if (gamingDialogs.contains(eventTypeDefault)) {
                N_2.a(params, String.format("%s", "fb.gg"), "/dialog/" + eventTypeDefault)
            } else {
                N_2.a(params, G_2.e(), s_2.d() + "/dialog/" + eventTypeDefault)
            }
        }
    }
}
