@file:JvmName("Timber")

package app.compat.calls

/**
 * Timber.d for call sites whose message the code does not carry: only the format arguments are
 * passed, so Timber gets a null message with them.
 */
fun d(vararg args: Any?) {
    timber.log.Timber.d(null as String?, *args)
}
