package crash

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.crashlytics

/**
 * The crash reporter's entry points. Each call goes through Firebase's crashlytics accessor, which
 * sets up the crash reporter on first use, so a log line or report that follows reaches it.
 */
object CrashReportingInit {
    /** Before a log line is written to the crash reporter. */
    @JvmStatic
    fun ensureInitialized(): FirebaseCrashlytics = Firebase.crashlytics

    /** Before a caught exception is reported. */
    @JvmStatic
    fun init(): FirebaseCrashlytics = ensureInitialized()

    /** At the start of the application, before the first log line. */
    @JvmStatic
    fun initialize(): FirebaseCrashlytics = ensureInitialized()

    /** Before a failed camera or file operation is reported. */
    @JvmStatic
    fun recordError(): FirebaseCrashlytics = ensureInitialized()

    /** Before an unexpected failure of a server call is reported. */
    @JvmStatic
    fun recordFetchError(): FirebaseCrashlytics = ensureInitialized()

    /** Before an unreadable error response of the server is logged. */
    @JvmStatic
    fun recordHttpError(): FirebaseCrashlytics = ensureInitialized()
}
