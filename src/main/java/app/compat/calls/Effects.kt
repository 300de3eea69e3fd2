@file:JvmName("Effects")

package app.compat.calls

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect as LibraryDisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect as LibraryLaunchedEffect
import androidx.compose.runtime.SideEffect as LibrarySideEffect
import kotlinx.coroutines.CoroutineScope

// Forwarders to androidx.compose.runtime.EffectsKt for the compiled callers that pass the
// composer without changed flags (one-key LaunchedEffect takes it first).

/** LaunchedEffect(key1, block), the composer first. */
fun LaunchedEffect(composer: Composer, key1: Any?, block: suspend CoroutineScope.() -> Unit) {
    composing(composer) { LibraryLaunchedEffect(key1, block) }
}

/** LaunchedEffect(key1, key2, block). */
fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer) {
    composing(composer) { LibraryLaunchedEffect(key1, key2, block) }
}

/** LaunchedEffect(key1, key2, key3, block). */
fun LaunchedEffect(key1: Any?, key2: Any?, key3: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer) {
    composing(composer) { LibraryLaunchedEffect(key1, key2, key3, block) }
}

/** SideEffect(effect). */
fun SideEffect(effect: () -> Unit, composer: Composer) {
    composing(composer) { LibrarySideEffect(effect) }
}

/** DisposableEffect(key1, effect). */
fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult, composer: Composer) {
    composing(composer) { LibraryDisposableEffect(key1, effect) }
}

/** DisposableEffect(key1, key2, effect). */
fun DisposableEffect(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult, composer: Composer) {
    composing(composer) { LibraryDisposableEffect(key1, key2, effect) }
}

/** LaunchedEffect(vararg keys, block): restarted whenever one of the keys changes. */
fun LaunchedEffect(keys: Array<out Any?>, block: suspend CoroutineScope.() -> Unit, composer: Composer) {
    composing(composer) { LibraryLaunchedEffect(*keys, block = block) }
}
