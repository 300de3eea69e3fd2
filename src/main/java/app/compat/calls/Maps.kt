@file:JvmName("Maps")

package app.compat.calls

// Forwarders to kotlin.collections.MapsKt.

/** Map.minus(key) with the key first, as the compiled callers pass it: a new map without key. */
fun <K, V> minus(key: K, map: Map<out K, V>): Map<K, V> = map.minus(key)
