@file:JvmName("RememberSaveable")

package app.compat.calls

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable as libraryRememberSaveable

// Forwarders to androidx.compose.runtime.saveable.RememberSaveableKt.

/**
 * rememberSaveable(inputs, saver, key, init) for the compiled callers, whose argument list leaves
 * out the key (always its default: the composite key of the call's place) while the default mask
 * counts the library's parameters: saver 1, key 2. A masked saver is the library's autoSaver.
 */
fun rememberSaveable(
    inputs: Array<out Any?>,
    saver: Saver<Any, out Any>?,
    init: () -> Any,
    composer: Composer,
    changed: Int,
    default: Int,
): Any = composing(composer) {
    if (default and 2 != 0 || saver == null) {
        libraryRememberSaveable(*inputs, init = init)
    } else {
        libraryRememberSaveable(*inputs, saver = saver, init = init)
    }
}
