@file:JvmName("Updater")

package app.compat.calls

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater as LibraryUpdater

// Forwarders to androidx.compose.runtime.Updater, a value class over the composer.

/**
 * Updater(composer).set(value, block): on a node just created, or when [value] differs from the
 * one remembered for it, the value is remembered and [block] applied to the node with it.
 */
fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) {
    LibraryUpdater<T>(composer).set(value, block)
}
