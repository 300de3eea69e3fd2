/*
 * Routes many unrelated callbacks through one class whose integer kind decides what its two
 * untyped slots, first and second, hold. Each constructor sets kind and fills the slots for one
 * use, such as a preference store, a bitmap cache, a view transform, a network callback or an
 * error handler. Every method casts first and second to the types its use expects, so calling a
 * method on an instance built for another kind throws ClassCastException. The slots stay mutable:
 * applyCommands replaces first with each result, so the next batch builds on it. Some overrides,
 * such as onSuccess and onFailure, branch on kind at run time.
 */
package app.core2

import A0.J0_2
import A6.D_2
import Cf.F_2
import D1.M_2
import Eh.C_2
import Eh.D0_2
import Eh.T0_2
import Eh.V0_2
import J.I_2
import J.b0_2
import Kf.n1_2
import Kf.u1_2
import Kf.v1_2
import Kf.w1_2
import Kf.z1_2
import N7.j7_2
import N7.v0_2
import N7.w0
import Ol.L_2
import P7.D3_2
import P7.a0_2
import Qh.l0_2
import U8.u_2
import W0.K_2
import W0.T_2
import Yc.r_2
import ah.w_2
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.os.BaseBundle
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewParent
import androidx.camera.core.CameraX
import androidx.camera.core.Logger
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.lifecycle.m0_2
import androidx.recyclerview.widget.Y_2
import androidx.work.impl.WorkDatabase_Impl
import app.core.ApiException
import app.errors.TimeoutError
import app.errors.UnauthorizedError
import app.coroutine.RetryStatusCodes
import app.navigation.NavigateTo
import app.navigation.NavigationController
import app.navigation.apiErrorDialog
import app.navigation.genericErrorDialog
import b3.e0_2
import com.google.gson.E_2
import com.google.gson.s_2
import f4.J_2
import java.io.File
import java.io.IOException
import java.io.Reader
import java.net.ConnectException
import java.net.SocketException
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import javax.net.ssl.SSLException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody
import tormevan.core.ui.screens.apierror.DialogArgs
import ui.O_2
import ui.x_2
import zendesk.classic.messaging.ui.ResponseOptionsView

/**
 * Holds two values whose meaning depends on [kind]; each kind backs a different callback.
 */
class CallbackDispatcher : P_2, n1_2, s6.k_2, FutureCallback<Any?>, L_2, U8.m_2, l0_2, Yc.g_2, Zf.a_2, e5.g_2,
    p1.c0_2, Callback, ui.k_2 {

    /**
     * Fixed at construction and read by onSuccess and onFailure to pick a branch; other methods
     * rely on the caller having built the instance with the matching constructor.
     */
    @JvmField
    val kind: Int

    /**
     * Both slots can be reassigned after construction; applyCommands does so for first.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Kind 23 stores Resources in first and a package name in second for getString; every other
     * kind puts an AtomicLong starting at -1 in second.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind

        if (kind == 23) {
            m7.F_2.h(context)
            val res = context.resources
            first = res
            // The package name that owns a fixed resource id; getString later resolves string
            // names inside that package.
            second = res.getResourcePackageName(2132017236)
        } else {
            second = AtomicLong(-1L)
            first = m7.F_2.n(context, m7.r_2("mlkit:vision"))
        }
    }

    /**
     * The flag is not stored, so both slots stay null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind is always 11 here, and the third argument is not kept; a() reads both slots each time
     * it is called.
     */
    constructor(contextHolder: De.b, provider: U8.l_2, ignored: Fl.f_2) {
        kind = 11
        first = contextHolder
        second = provider
    }

    /**
     * Argument order is second before first, the reverse of the three-argument constructor.
     */
    constructor(second: Any?, first: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    constructor(registry: r_2) {
        kind = 14
        first = registry
        // Kind 14 serves l(), which looks up request keys in first's map.
        second = a0_2.h(false)
    }

    constructor(target: A6.j_2) {
        kind = 8
        // The counter in first starts at zero, and the target goes to second.
        first = AtomicInteger()
        second = target
    }

    /**
     * Kind 7 builds address schemas, and kind 25 builds the two sets that addNode, containsNode
     * and isNotEmpty use. Any other kind stores the C_2 results for null and false.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                val line1 = If.f_2(If.m_2.AddressLine1, true, null)
                val line2 = If.f_2(If.m_2.AddressLine2, false, null)
                val cityType = If.i_2(false, If.o_2.City)
                // First holds the fallback schema under code "ZZ", made of three fields; only
                // line1 and the locality field are passed true.
                first = If.q_2.a("ZZ", ah.o_2.i(arrayOf(line1, line2, If.f_2(If.m_2.Locality, true, cityType))))
                val schemas = If.b.a as Map<*, *>
                // The capacity is derived from the entry count so the map can hold every schema.
                // LinkedHashMap keeps the source iteration order.
                val capacity = ah.E_2.c(schemas.size)
                val map = LinkedHashMap<Any?, Any?>(capacity)
                for (entry in schemas.entries) {
                    // Each key is cast to String and each value to If.a_2, so a mismatched entry
                    // throws here and the constructor fails.
                    map.put(entry.key, If.q_2.a(entry.key as String, (entry.value as If.a_2).a()))
                }
                second = map
            }
            25 -> {
                first = Q4.b(25)
                second = Q4.b(25)
            }
            else -> {
                first = C_2.c(null)
                second = C_2.c(false)
            }
        }
    }

    constructor(context: Context, parentContext: eh.j_2) {
        kind = 22
        first = parentContext
        val factory = Fk.f_2(context, 12)
        second = Zg.n(factory)
    }

    constructor(database: WorkDatabase_Impl) {
        kind = 0
        first = database
        // Second wraps the same database, and insertPreference writes through it.
        second = Lk.c_2(database, 2)
    }

    constructor(firstBytes: ByteArray, secondBytes: ByteArray) {
        kind = 13
        // If secondBytes is null, the constructor throws after first is already set, so no
        // half-built instance escapes.
        Objects.requireNonNull(firstBytes)
        first = firstBytes
        Objects.requireNonNull(secondBytes)
        second = secondBytes
    }

    constructor(maxSize: Int, weakCache: e5.f_2) {
        kind = 18
        first = weakCache
        // First is assigned before this is passed into the cache built for second, so the cache
        // sees a receiver whose first slot is already filled.
        second = Z7.e0_2(maxSize, this)
    }

    constructor(callback: Y_2) {
        kind = 16
        first = callback
        val flags = W3.a_2()
        // Field a starts at 0; findActionID and getSelectorDistance overwrite all the fields
        // before each check.
        flags.a = 0
        second = flags
    }

    constructor(factory: (Any?) -> Any?) {
        kind = 12
        first = factory
        // A concurrent map lets q() share cached entries between threads without an outer lock.
        second = ConcurrentHashMap<Any, Any>()
    }

    constructor(matrix: FloatArray) {
        kind = 26
        first = matrix
        // A reusable two-element buffer for getLocationInWindow, so computeViewTransform allocates
        // no new array on each call.
        second = IntArray(2)
    }

    /**
     * Kind 5 forwards the stored CameraX to first. Every other kind treats result as a video
     * encoder session and second as the recorder.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            5 -> {
                (first as P1.i_2).b(second as CameraX)
            }
            else -> {
                val videoEncoderSession = result as Q.l_2?

                Logger.d("Recorder", "VideoEncoder can be released: $videoEncoderSession")

                if (videoEncoderSession != null) {
                    val recorder = second as I_2
                    val future: Future<*>? = recorder.W
                    // cancel(false) returns true only if the future had not already finished. Only
                    // then is the current encoder checked, by identity, against the released
                    // session.
                    if (future != null && future.cancel(false)) {
                        val currentEncoder = recorder.D
                        if (currentEncoder != null && currentEncoder === videoEncoderSession) {
                            I_2.p(currentEncoder)
                        }
                    }
                    // These three steps run for any non-null session, whether or not the cancel
                    // succeeded.
                    recorder.Z = first as b0_2
                    recorder.z(null)
                    recorder.s(false)
                }
            }
        }
    }

    /**
     * Kind 5 forwards the failure to first; other kinds only log it and leave the recorder alone.
     */
    override fun onFailure(t: Throwable) {
        when (kind) {
            5 -> {
                (first as P1.i_2).d(t)
            }
            else -> {
                Logger.d("Recorder", "Error in ReadyToReleaseFuture: $t")
            }
        }
    }

    /**
     * Creates an empty file named by first inside the directory held by second. createNewFile
     * returns false rather than throwing when the file already exists, so a repeat call does
     * nothing, and an IOException is only logged.
     */
    fun createMarker() {
        val markerName = first as String
        try {
            val fileStore = second as t9.c_2
            File(fileStore.c as File, markerName).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $markerName", e)
        }
    }

    fun postCounters(counters: i3.e_2) {
        // Synchronizes with the counters' writers before handing them to another thread.
        synchronized(counters) {}
        // A null handler means the counters are not posted at all.
        val handler = first as Handler?
        handler?.post(h9.f_2(18, this, counters))
    }

    /**
     * Reads the meta-data of the service named by second's class and turns each registrar name
     * found there into an I9.b with tag 1.
     */
    fun discoverComponents(): ArrayList<I9.b> {
        val list = ArrayList<I9.b>()
        val discovery = second as Qf.d_2
        val context = first as Context
        val registrarClass = discovery.b as Class<*>
        var bundle: BaseBundle? = null
        try {
            val packageManager: PackageManager? = context.packageManager
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.")
            } else {
                val serviceInfo: ServiceInfo? =
                    packageManager.getServiceInfo(ComponentName(context, registrarClass), 128)
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", "$registrarClass has no service info.")
                } else {
                    bundle = serviceInfo.metaData
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w("ComponentDiscovery", "Application info not found.")
        }
        val names: List<String>
        if (bundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.")
            names = Collections.emptyList()
        } else {
            val found = ArrayList<String>()
            names = found
            for (key in bundle.keySet()) {
                // Both tests must pass: the value must equal the registrar string, and the key
                // must carry the prefix. For example, key
                // "com.google.firebase.components:com.example.Reg" with that value yields
                // "com.example.Reg".
                if ("com.google.firebase.components.ComponentRegistrar" == bundle.get(key)
                    && key.startsWith("com.google.firebase.components:")
                ) {
                    // 31 is the length of the "com.google.firebase.components:" prefix, so only
                    // the text after it remains.
                    found.add(key.substring(31))
                }
            }
        }
        for (name in names) {
            list.add(I9.b(1, name))
        }
        return list
    }

    /**
     * Returns null both when no row matches and when the stored column is SQL NULL. The cursor and
     * statement are released in finally, even if reading throws.
     */
    fun getLongValue(key: String): Long? {
        val statement = r4.t_2.c(1, "SELECT long_value FROM Preference where `key`=?")
        // Binds key to the single placeholder, index 1.
        statement.e(1, key)
        val database: r4.q_2 = first as WorkDatabase_Impl
        database.b()
        val cursor: Cursor = database.l(statement)
        try {
            return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            statement.i()
        }
    }

    /**
     * getIdentifier returns 0 when no string has that name, so an unknown name gives null instead
     * of Resources.NotFoundException.
     */
    fun getString(name: String): String? {
        val packageName = second as String
        val resources = first as Resources
        val identifier = resources.getIdentifier(name, "string", packageName)
        if (identifier == 0) {
            return null
        }
        return resources.getString(identifier)
    }

    /**
     * n() is reached only if the insert does not throw, while j() runs in every case through
     * finally.
     */
    fun insertPreference(preference: Q4.c_2) {
        val database: r4.q_2 = first as WorkDatabase_Impl
        database.b()
        database.c()
        try {
            (second as Lk.c_2).t(preference)
            database.n()
        } finally {
            database.j()
        }
    }

    /**
     * Checks run in a fixed order, and each branch returns: unauthorized, timeout, API error,
     * socket-level error, other errors, then ui.n errors.
     */
    suspend fun handleError(e: Throwable) {
        if (e is UnauthorizedError) {
            (first as SessionHandler).onUnauthorized()
        } else {
            val navigator = second as NavigationController
            if (e is TimeoutError) {
                navigator.navigate(
                    NavigateTo("noInternetRoute", J_2(true, false, -1, false, false, -1, -1, -1, -1), null)
                )
                return
            }
            if (e is ApiException) {
                val displayMessage = e.displayMessage
                val errorResponse = e.errorResponse
                // The generic dialog is used only when both displayMessage and the response
                // message are null or empty. For example, displayMessage "" with message "Busy"
                // still shows apiErrorDialog titled "Busy".
                if (displayMessage == null || displayMessage.length <= 0) {
                    val responseMessage = errorResponse.message
                    if (responseMessage == null || responseMessage.length <= 0) {
                        P9.c_2.i()
                        j9.b.a().c(e)
                        navigator.navigate(genericErrorDialog())
                        return
                    }
                }
                navigator.navigate(
                    apiErrorDialog(DialogArgs(title = errorResponse.message, message = e.displayMessage))
                )
                return
            }
            // Connection, socket and SSL failures show the generic dialog without being reported.
            if (e is ConnectException || e is SocketException || e is SSLException) {
                navigator.navigate(genericErrorDialog())
                return
            }
            // Any other error that is not ui.n is reported and then shown as the generic dialog.
            if (e !is ui.n) {
                P9.c_2.i()
                j9.b.a().c(e)
                navigator.navigate(genericErrorDialog())
                return
            }
            // For ui.n the dialog is always shown first, and the error is reported only when its
            // code is not in RetryStatusCodes. If the codes hold 503 and e.a is 503, nothing is
            // reported.
            navigator.navigate(genericErrorDialog())
            val codes = RetryStatusCodes.codes
            val code = e.a
            if (!codes.contains(code)) {
                P9.c_2.i()
                j9.b.a().c(e)
                return
            }
        }
    }

    /**
     * True when either set has at least one node; false only when both are empty.
     */
    fun isNotEmpty(): Boolean {
        return !(((second as Q4.b).c as o1.q0_2).isEmpty() && ((first as Q4.b).c as o1.q0_2).isEmpty())
    }

    /**
     * Messages without a "name" extra are only logged. Missing params become an empty bundle, and
     * a null listener drops the event.
     */
    fun onAnalyticsMessage(id: Int, extras: Bundle) {
        val message = "Analytics listener received message. ID: $id, Extras: $extras"
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val name = extras.getString("name")
        if (name != null) {
            var params = extras.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            // An "_o" value of "clx" picks the listener in first; any other value, including none,
            // picks the one in second.
            val listener: l9.b? = if ("clx" == params.getString("_o")) {
                first as com.google.android.gms.internal.measurement.c_2?
            } else {
                second as k2.b?
            }
            listener?.p(params, name)
        }
    }

    fun postUpdate(update: e0_2) {
        val handler = first as Handler?
        handler?.post(h9.f_2(17, this, update))
    }

    /**
     * Builds a new P8.i_2 on every call from first's context and second's provided value.
     */
    override fun a(): Any {
        val context = (first as De.b).a
        val provided = (second as U8.l_2).a() as u_2
        val holder = m0_2(8)
        return P8.i_2(context, provided, holder)
    }

    override fun b(): Int? {
        return 2132018087
    }

    override fun c(): V0_2 {
        return second as V0_2
    }

    /**
     * d() returns first while c() returns second, both as V0_2.
     */
    override fun d(): T0_2 {
        return first as V0_2
    }

    override fun e(): M_2 {
        return F_2.a
    }

    override fun f(): String {
        return "10-80-00"
    }

    override fun g(s: String): String {
        return s
    }

    override fun getLayoutDirection(): K1.k_2? {
        return null
    }

    override fun getParameters(): Bundle {
        return w0.b((first as s6.a_2).a(), second as D6.e_2)
    }

    /**
     * A stored throwable wins and returns its message, which may be null. Otherwise the response's
     * message is used if ag.c_2.b accepts it, else its numeric code. With neither present, the
     * result is "".
     */
    override fun getReason(): String? {
        val throwable = first as Throwable?
        if (throwable != null) {
            return throwable.message
        }
        val builder = StringBuilder()
        val response = second as O_2?
        if (response != null) {
            if (ag.c_2.b(response.a.message())) {
                builder.append(response.a.message())
            } else {
                builder.append(response.a.code())
            }
        }
        return builder.toString()
    }

    /**
     * -1 signals that no response was stored.
     */
    override fun getStatus(): Int {
        val response = second as O_2?
        if (response != null) {
            return response.a.code()
        }
        return -1
    }

    override fun h(): Int {
        return 0
    }

    override fun i(s: String): String {
        return s
    }

    /**
     * The option goes to the view as a one-element list first, then to first's handler.
     */
    override fun j(option: Ll.c0_2) {
        (second as ResponseOptionsView).a.b(Collections.singletonList(option))
        (first as Ol.O_2).b.j(option)
    }

    /**
     * Reads one value with the adapter in second. Any token left after it raises the
     * not-fully-consumed error. The body is closed in finally, whether parsing succeeds or fails.
     */
    override fun k(value: Any?): Any? {
        val body = value as ResponseBody
        val reader: Reader = body.charStream()
        val jsonReader = da.a_2(reader)
        jsonReader.s0(2)
        val result: Any?
        try {
            result = (second as E_2).read(jsonReader)
            if (jsonReader.p0() != 10) {
                throw s_2("JSON document was not fully consumed.")
            }
        } finally {
            body.close()
        }
        return result
    }

    /**
     * A null key gives null, and a missing value falls back to w_2.a. The suspension marker is
     * passed through unchanged so the caller suspends; anything else must be a List.
     */
    override fun l(request: Yc.h_2, continuation: eh.d_2): Any? {
        val key = request.g
        if (key != null) {
            var value = (first as r_2).a.get(key)
            if (value == null) {
                value = w_2.a
            }
            if (value === fh.a_2.COROUTINE_SUSPENDED) {
                return value
            }
            return value as List<*>
        }
        return null
    }

    override fun m(): Int {
        return 8
    }

    /**
     * Keeps only digit characters before the final call, so "12-34 5x6" becomes "123456".
     */
    override fun n(input: String): String {
        val builder = StringBuilder()
        val length = input.length
        for (i in 0 until length) {
            val ch = input[i]
            if (Character.isDigit(ch)) {
                builder.append(ch)
            }
        }
        return yh.o_2.X(6, builder.toString())
    }

    /**
     * The matrix goes through K_2.d before computeViewTransform composes this view's steps into
     * it.
     */
    override fun o(view: View, matrix: FloatArray) {
        K_2.d(matrix)
        computeViewTransform(view, matrix)
    }

    /**
     * Any exception thrown by the callback is caught, logged through ui.Y_2.s and printed, so it
     * never propagates out of this method.
     */
    override fun onFailure(call: Call, e: IOException) {
        try {
            (first as ui.g_2).onFailure(second as x_2, e)
        } catch (e1: Throwable) {
            ui.Y_2.s(e1)
            e1.printStackTrace()
        }
    }

    /**
     * A parse failure is routed to callback.onFailure. An exception thrown by callback.onResponse
     * after a successful parse is only logged and never reaches onFailure.
     */
    override fun onResponse(call: Call, response: Response) {
        val callback = first as ui.g_2
        val retrofitCall = second as x_2
        val parsed: O_2
        try {
            parsed = retrofitCall.c(response)
        } catch (e: Throwable) {
            ui.Y_2.s(e)
            try {
                callback.onFailure(retrofitCall, e)
            } catch (e1: Throwable) {
                ui.Y_2.s(e1)
                e1.printStackTrace()
            }
            return
        }
        try {
            callback.onResponse(retrofitCall, parsed)
        } catch (e: Throwable) {
            ui.Y_2.s(e)
            e.printStackTrace()
        }
    }

    override fun p(): Bundle {
        return v0_2.c((first as s6.a_2).a(), second as D6.e_2)
    }

    /**
     * The factory runs outside any lock, so two threads may both build an entry. putIfAbsent keeps
     * whichever was stored first, and every caller gets that one.
     */
    @Suppress("UNCHECKED_CAST")
    override fun q(classKey: wh.c_2): Mh.b {
        val cache = second as ConcurrentHashMap<Any, Any>
        val key = (classKey as kotlin.jvm.internal.d_2).e()
        var entry = cache.get(key)
        if (entry == null) {
            entry = Qh.k_2((first as (Any?) -> Any?).invoke(classKey) as Mh.b)
            val previous = cache.putIfAbsent(key, entry)
            if (previous != null) {
                entry = previous
            }
        }
        return (entry as Qh.k_2).a
    }

    /**
     * Levels 40 and above call q(-1). Levels 10 to 19 call q with half the size read under the
     * lock, so a size of 100 becomes q(50). Other levels do nothing.
     */
    override fun r(level: Int) {
        if (level >= 40) {
            (second as Z7.e0_2).q(-1)
            return
        }
        if (10 <= level && level < 20) {
            val cache: Y.q_2 = second as Z7.e0_2
            val size = synchronized(cache.g as ja.a_2) {
                cache.c
            }
            cache.q(size / 2)
        }
    }

    /**
     * A hit is copied into a new e5.b from the stored bitmap and extras; a miss returns null.
     */
    override fun s(key: e5.a_2): e5.b? {
        val value = (second as Z7.e0_2).h(key) as e5.d_2?
        if (value != null) {
            return e5.b(value.a, value.b)
        }
        return null
    }

    override fun t(): Boolean {
        return true
    }

    override fun u(): Boolean {
        return true
    }

    /**
     * Input that yh.o_2.D accepts gives v1_2.c. Input shorter than 6 characters gives w1_2 with a
     * fixed resource id, so "12345" fails and "123456" gives z1_2.a.
     */
    override fun v(input: String): u1_2 {
        if (yh.o_2.D(input)) {
            return v1_2.c
        }
        if (input.length < 6) {
            return w1_2(2132018088)
        }
        return z1_2.a
    }

    override fun w(bundle: Bundle?, error: a6.m_2?) {
        (first as D_2).t(second as A6.t_2, bundle, error)
    }

    /**
     * The limit b is read under the same lock as r(). A bitmap within it is stored in second. A
     * larger one is removed from second and handed to first, so with a limit of 1000, size 1200
     * goes to first.
     */
    override fun a(key: e5.a_2, bitmap: Bitmap, extras: Map<Any?, Any?>) {
        val size = D3_2.a(bitmap)
        val cache: Y.q_2 = second as Z7.e0_2
        val maxSize = synchronized(cache.g as ja.a_2) {
            cache.b
        }
        if (size <= maxSize) {
            (second as Z7.e0_2).l(key, e5.d_2(bitmap, extras, size))
            return
        }
        (second as Z7.e0_2).m(key)
        (first as e5.f_2).c(key, bitmap, extras, size)
    }

    /**
     * When addToBoth is false, a node already in the first set is not copied into the second, so
     * the second only gains nodes the first lacks.
     */
    fun addNode(node: o1.D_2, addToBoth: Boolean) {
        val secondSet = second as Q4.b
        val firstSet = first as Q4.b
        if (addToBoth) {
            firstSet.h(node)
            secondSet.h(node)
            return
        }
        if (!(firstSet.c as o1.q0_2).contains(node)) {
            secondSet.h(node)
        }
    }

    /**
     * With firstOnly false, a node in either set counts.
     */
    fun containsNode(node: o1.D_2, firstOnly: Boolean): Boolean {
        val contains = ((first as Q4.b).c as o1.q0_2).contains(node)
        if (firstOnly) {
            return contains
        }
        return contains || ((second as Q4.b).c as o1.q0_2).contains(node)
    }

    /**
     * Applies the commands in list order to the buffer in second. Commands that ran before a
     * failure stay applied, and the failure is rethrown with the buffer's length, composition and
     * selection plus the listed commands.
     */
    fun applyCommands(commands: List<*>): D1.D_2 {
        var selection: x1.L_2? = null
        var lastCommand: D1.i_2? = null
        try {
            val size = commands.size
            lastCommand = null
            for (i in 0 until size) {
                lastCommand = commands[i] as D1.i_2
                lastCommand.a(second as D1.j_2)
            }
        } catch (e: Exception) {
            val builder = StringBuilder()
            val length = ((second as D1.j_2).f as D1.w_2).s()
            val composition = (second as D1.j_2).e().toString()
            val buffer = second as D1.j_2
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition
                        + ", selection=" + x1.L_2.g(j7_2.b(buffer.b, buffer.c)) + "):"
            )
            builder.append('\n')
            // The transform receives lastCommand, the command that was running when the exception
            // was thrown.
            val transform = J0_2(15, lastCommand, this)
            ah.n.K(commands, builder, transform, 60)
            val message = builder.toString()
            throw RuntimeException(message, e)
        }
        val buffer = second as D1.j_2
        val text = x1.f_2(6, (buffer.f as D1.w_2).toString(), null)
        val current = second as D1.j_2
        val range = j7_2.b(current.b, current.c)
        val boxedRange = x1.L_2(range)
        // The buffer's range is kept as the selection only when first's previous b fails x1.L_2.f.
        // Otherwise the selection is rebuilt from the range's d and e values.
        if (!x1.L_2.f((first as D1.D_2).b)) {
            selection = boxedRange
        }
        val newSelection = if (selection != null) selection.a else j7_2.b(x1.L_2.d(range), x1.L_2.e(range))
        val composition = (second as D1.j_2).e()
        val value = D1.D_2(text, newSelection, composition)
        // Storing the result in first makes the next batch check against this value.
        first = value
        return value
    }

    /**
     * Recurses to the root first, so ancestors' steps go into source before this view's. Each
     * non-root view adds its negated scroll, then its left and top. The root adds its negated
     * scroll, then its window location.
     */
    private fun computeViewTransform(view: View, source: FloatArray) {
        val viewParent: ViewParent? = view.parent
        val target = first as FloatArray
        if (viewParent is View) {
            computeViewTransform(viewParent, source)
            // A view scrolled to (10, 0) contributes (-10, 0) here before its layout offset is
            // added.
            val viewXOff = -view.scrollX.toFloat()
            val viewYOff = -view.scrollY.toFloat()
            K_2.d(target)
            K_2.h(target, viewXOff, viewYOff)
            p1.K_2.B(source, target)

            view.let {
                val viewXOff = it.left.toFloat()
                val viewYOff = it.top.toFloat()

                K_2.d(target)
                K_2.h(target, viewXOff, viewYOff)
                p1.K_2.B(source, target)
            }
        } else {
            (second as IntArray).let {
                // Fills the shared buffer in second, so concurrent calls on one instance would
                // overwrite each other's location.
                view.getLocationInWindow(it)

                val viewXOff = -view.scrollX.toFloat()
                val viewYOff = -view.scrollY.toFloat()
                K_2.d(target);
                K_2.h(target, viewXOff, viewYOff);
                p1.K_2.B(source, target);

                val windowXOff = it[0].toFloat()
                val windowYOff = it[1].toFloat()

                K_2.d(target);
                K_2.h(target, windowXOff, windowYOff);
                p1.K_2.B(source, target);
            }
        }

        // A view's own matrix is added only when it is not the identity, after all the translation
        // steps.
        view.matrix.let {
            if (!it.isIdentity) {
                T_2.z(it, target)
                p1.K_2.B(source, target)
            }
        }
    }

    /**
     * Returns the first child matching [snapPreference], else the last child matching [tolerance].
     */
    fun findActionID(
        firstViewPosition: Int,
        lastViewPosition: Int,
        snapPreference: Int,
        tolerance: Int
    ): View? {
        // lastViewPosition is exclusive, and the step follows the direction. From 0 to 3 the loop
        // visits 0, 1, 2; from 3 to 0 it visits 3, 2, 1; equal positions visit nothing.
        val boundsRange = first as Y_2
        val start = boundsRange.d()
        val end = boundsRange.c()

        val next = if (lastViewPosition > firstViewPosition) 1 else -1
        var partiallyCompleteItem: View? = null

        var i = firstViewPosition
        while (i != lastViewPosition) {
            val child = boundsRange.b.v(i)
            val childStart = boundsRange.b(child)
            val childEnd = boundsRange.a(child)
            (second as W3.a_2).let {
                it.b = start
                it.c = end
                it.d = childStart
                it.e = childEnd

                // A zero preference or tolerance skips that check; the same W3.a_2 is refilled for
                // every child.
                if (snapPreference != 0) {
                    it.a = snapPreference
                    if (it.a()) {
                        return child
                    }
                }
                if (tolerance != 0) {
                    it.a = tolerance
                    if (it.a()) {
                        partiallyCompleteItem = child
                    }
                }
            }

            i += next
        }
        return partiallyCompleteItem
    }

    /**
     * Fills the shared W3.a_2 with the parent bounds and this view's bounds, then runs its check
     * with the fixed value 24579.
     */
    fun getSelectorDistance(view: View): Boolean {
        val layoutManager = first as Y_2
        val start = layoutManager.d()
        val end = layoutManager.c()
        val childStart = layoutManager.b(view)
        val childEnd = layoutManager.a(view)
        val boundsRange = second as W3.a_2
        boundsRange.b = start
        boundsRange.c = end
        boundsRange.d = childStart
        boundsRange.e = childEnd
        boundsRange.a = 24579
        return boundsRange.a()
    }
}
