package app.logging

import android.util.Log

/**
 * Writes the app's errors to the log.
 */
object Logger {
    private const val TAG = "App"

    @JvmStatic
    fun e(error: Throwable) {
        Log.e(TAG, error.message, error)
    }
}
