package crash

import android.util.Log
import logging.LocaleProvider

/**
 * Writes the app's error lines to the log, under the tag set on LocaleProvider before the call.
 */
object CrashReportingInit {
    @Volatile
    private var initialized = false

    @JvmStatic
    fun ensureInitialized() {
        initialized = true
    }

    @JvmStatic
    fun init() {
        log(Log.WARN, "request failed")
    }

    @JvmStatic
    fun initialize() {
        ensureInitialized()
    }

    @JvmStatic
    fun recordError() {
        log(Log.ERROR, "operation failed")
    }

    @JvmStatic
    fun recordFetchError() {
        log(Log.WARN, "fetch failed")
    }

    @JvmStatic
    fun recordHttpError() {
        log(Log.ERROR, "unreadable error response")
    }

    private fun log(priority: Int, message: String) {
        ensureInitialized()
        Log.println(priority, LocaleProvider.instance.takeTag() ?: "App", message)
    }
}
