/*
 * Holds a cached value with the elapsed-realtime millisecond timestamp it carries.
 */
package app.fetch

data class TimedCache(val timestamp: Long, val data: Any?) {
    override fun toString(): String = "Cache(timestamp=$timestamp, data=$data)"
}
