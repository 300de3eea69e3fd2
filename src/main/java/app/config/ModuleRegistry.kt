/*
 * Each method reads the six untyped slots as the types its constructor stored, so a method used
 * with another role's constructor fails with ClassCastException. Serializer lookups go from store
 * to a provider for contextual types, and from owner then lookup for polymorphic ones. The crash
 * setting is resolved once at construction: stored preference, then manifest meta-data, then the
 * owner's default at each query.
 */
package app.config

import M7.u_2
import Qh.Z_2
import W8.l_2
import Z7.H0_2
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import c9.f_2
import app.receivers.q_2
import e8.h_2
import i3.z_2
import j0.Q_2
import l0.G_2
import p3.w_2
import r.C_2
import t3.p_2
import v3.k_2

/**
 * Holder whose slots are used differently depending on the constructor: as a serializer module
 * (contextual and polymorphic lookups), as the crash-reporting data collection setting, or as a
 * cache of media source factories keyed by content type.
 */
class ModuleRegistry {
    /**
     * Serializer module: map of type to ListProcessor read by getContextual. Crash setting: a
     * plain object used only as the lock around the initial enabled check.
     */
    @JvmField
    var store: Any? = null

    /**
     * Assigned once by every constructor; read as base class to (runtime class to serializer) maps
     * by getPolymorphic, as the f_2 app by isCollectionEnabled, and as the factory cache by
     * getMediaSourceFactory.
     */
    @JvmField
    val owner: Any?

    @JvmField
    var lookup: Any? = null

    /**
     * Crash setting: null means no explicit choice, so isCollectionEnabled defers to the owner;
     * getMediaSourceFactory reads it as the H0_2 handed to each factory.
     */
    @JvmField
    var setting: Any? = null

    @JvmField
    var extra: Any? = null

    /**
     * Crash setting: true only when setting came from manifest meta-data, which
     * logCollectionSource names as the source; registerContextual sets it when Z_2.h accepts a
     * registered type.
     */
    @JvmField
    var flag: Boolean = false

    constructor(
        store: Map<*, *>,
        owner: Map<*, *>,
        lookup: Map<*, *>,
        setting: Map<*, *>,
        extra: Map<*, *>,
        flag: Boolean
    ) {
        this.store = store
        this.owner = owner
        this.lookup = lookup
        this.setting = setting
        this.extra = extra
        this.flag = flag
    }

    constructor(index: Int, offset: Float, owner: G_2) {
        this.owner = owner
        lookup = D0.d_2.P(index)
        setting = D0.d_2.O(offset)
        extra = Q_2(index, 30, 100)
    }

    constructor() {
        store = HashMap<Any?, Any?>()
        owner = HashMap<Any?, Any?>()
        lookup = HashMap<Any?, Any?>()
        setting = HashMap<Any?, Any?>()
        extra = HashMap<Any?, Any?>()
    }

    constructor(app: f_2) {
        store = Any()
        lookup = h_2()
        flag = false
        extra = h_2()
        app.a()
        val context = app.a
        owner = app
        // The preference key wins over manifest meta-data: when present, its stored boolean
        // becomes setting and flag stays false, so the log names the API as the source.
        val preferences = context.getSharedPreferences("com.google.firebase.crashlytics", 0)
        var enabled: Boolean?
        if (preferences.contains("firebase_crashlytics_collection_enabled")) {
            flag = false
            enabled = preferences.getBoolean("firebase_crashlytics_collection_enabled", true)
        } else {
            enabled = null
        }
        if (enabled == null) {
            // Fall back to the manifest meta-data flag.
            var manifestValue: Boolean?
            try {
                val packageManager = context.packageManager
                if (packageManager != null) {
                    // 128 is PackageManager.GET_META_DATA; metaData is only filled in when this
                    // flag is requested, so without it the manifest key would never be found.
                    val applicationInfo = packageManager.getApplicationInfo(context.packageName, 128)
                    if (applicationInfo != null) {
                        val metaData = applicationInfo.metaData
                        if (metaData != null && metaData.containsKey("firebase_crashlytics_collection_enabled")) {
                            manifestValue = applicationInfo.metaData.getBoolean("firebase_crashlytics_collection_enabled")
                        } else {
                            manifestValue = null
                        }
                    } else {
                        manifestValue = null
                    }
                } else {
                    manifestValue = null
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e("FirebaseCrashlytics", "Could not read data collection permission from manifest", e)
                manifestValue = null
            }
            // Example: manifest meta-data false gives flag true and setting false, so collection
            // is disabled and attributed to the manifest; no key anywhere leaves setting null.
            if (manifestValue == null) {
                flag = false
                enabled = null
            } else {
                flag = true
                enabled = true == manifestValue
            }
        }
        setting = enabled
        // store is the lock object created above; this check runs once at construction and calls
        // d(null) on lookup only when collection resolves to enabled.
        synchronized(store!!) {
            if (isCollectionEnabled()) {
                (lookup as h_2).d(null)
            }
        }
    }

    constructor(context: Context, owner: p_2) {
        store = context.applicationContext
        this.owner = owner
        extra = q_2.a
    }

    constructor(context: Context) {
        store = context
        owner = k3.e_2.c
        setting = k3.G_2.a
    }

    constructor(source: k_2, extra: u_2) {
        store = source
        this.extra = extra
        owner = HashMap<Any?, Any?>()
        lookup = HashMap<Any?, Any?>()
        flag = true
    }

    /**
     * Looks up the provider registered for type and lets it build a serializer from typeArguments;
     * an unregistered type, or a provider returning null, yields null.
     */
    fun getContextual(type: wh.c_2, typeArguments: List<*>): Mh.b? {
        val provider = (store as Map<*, *>)[type] as ListProcessor?
        val serializer: Mh.b?
        if (provider != null) {
            serializer = provider.buildResult(typeArguments)
        } else {
            serializer = null
        }
        if (serializer != null) {
            return serializer
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    fun getPolymorphic(baseClass: wh.c_2, value: Any): Mh.b? {
        // Both lookups are skipped, returning null, unless baseClass's h check accepts value.
        if ((baseClass as kotlin.jvm.internal.e_2).h(value)) {
            val byClass = (owner as Map<*, *>)[baseClass] as Map<*, *>?
            val serializer: Mh.b?
            if (byClass != null) {
                serializer = byClass[value::class] as Mh.b?
            } else {
                serializer = null
            }
            if (serializer != null) {
                return serializer
            }
            // Fallback when the exact runtime class is not registered: a function stored for the
            // base class is called with the value itself; entries that are not functions are
            // ignored.
            val provider = (lookup as Map<*, *>)[baseClass]
            val function: Function1<Any?, Any?>?
            if (provider is Function1<*, *>) {
                function = provider as Function1<Any?, Any?>
            } else {
                function = null
            }
            if (function != null) {
                return function.invoke(value) as Mh.b?
            }
        }
        return null
    }

    /**
     * Explicit setting first; otherwise the owner's h() result, with an IllegalStateException from
     * it treated as disabled. Every call logs the outcome and its source.
     */
    @Synchronized
    fun isCollectionEnabled(): Boolean {
        val override = setting as Boolean?
        val enabled: Boolean
        if (override != null) {
            enabled = override
        } else {
            var defaultEnabled = false
            try {
                defaultEnabled = (owner as f_2).h()
            } catch (e: IllegalStateException) {
            }
            enabled = defaultEnabled
        }
        logCollectionSource(enabled)
        return enabled
    }

    @Suppress("UNCHECKED_CAST")
    fun getMediaSourceFactory(contentType: Int): l_2 {
        // Each content type builds its supplier once; later calls return the same cached instance.
        val cache = owner as HashMap<Any?, Any?>
        val cached = cache[contentType] as l_2?
        if (cached != null) {
            return cached
        }
        val factory = setting as H0_2
        // 0 to 3 load the DASH, SmoothStreaming, HLS and RTSP factory classes by name, so
        // Class.forName throws ClassNotFoundException when that module is absent; 4 builds from
        // this registry itself.
        val supplier: l_2 = when (contentType) {
            0 -> {
                val factoryClass = Class.forName("androidx.media3.exoplayer.dash.DashMediaSource\$Factory")
                    .asSubclass(w_2::class.java)
                p3.l_2(factoryClass, factory, 0)
            }
            1 -> {
                val factoryClass = Class.forName("androidx.media3.exoplayer.smoothstreaming.SsMediaSource\$Factory")
                    .asSubclass(w_2::class.java)
                p3.l_2(factoryClass, factory, 1)
            }
            2 -> {
                val factoryClass = Class.forName("androidx.media3.exoplayer.hls.HlsMediaSource\$Factory")
                    .asSubclass(w_2::class.java)
                p3.l_2(factoryClass, factory, 2)
            }
            3 -> {
                val factoryClass = Class.forName("androidx.media3.exoplayer.rtsp.RtspMediaSource\$Factory")
                    .asSubclass(w_2::class.java)
                z_2(1, factoryClass)
            }
            4 -> p3.l_2(this, factory, 3)
            else -> throw IllegalArgumentException(C_2.h(contentType, "Unrecognized contentType: "))
        }
        // Stored only after a supplier is built, so an unknown type or a failed class load leaves
        // the cache unchanged and the next call retries.
        cache[contentType] = supplier
        return supplier
    }

    fun logCollectionSource(enabled: Boolean) {
        // Null setting reads as the global setting, flag true as the manifest flag, otherwise the
        // API; e.g. a stored preference of false logs DISABLED by API.
        val message = y.A_2.g(
            "Crashlytics automatic data collection ",
            if (enabled) "ENABLED" else "DISABLED",
            " by ",
            if ((setting as Boolean?) == null) "global Firebase setting"
            else if (flag) "firebase_crashlytics_collection_enabled manifest flag" else "API",
            "."
        )
        // 3 is Log.DEBUG, so the message is only written when debug logging is enabled for this
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
    }

    companion object {
        /**
         * A second registration for the same type is allowed only when the new provider equals the
         * existing one (ConstantSerializerProvider compares its serializers); otherwise
         * DuplicateRegistrationException is thrown before anything changes.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun registerContextual(registry: ModuleRegistry, type: wh.c_2, provider: ListProcessor) {
            val providers = registry.store as HashMap<Any?, Any?>
            val existing = providers[type] as ListProcessor?
            if (existing != null && existing != provider) {
                throw DuplicateRegistrationException(
                    "Contextual serializer or serializer provider for " + type +
                        " already registered in this module"
                )
            }
            providers[type] = provider
            if (Z_2.h(type)) {
                registry.flag = true
            }
        }
    }
}
