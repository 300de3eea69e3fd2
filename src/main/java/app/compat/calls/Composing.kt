@file:JvmName("Composing")

package app.compat.calls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs composable code on a composer that a compiled caller hands over as a plain argument, for
 * the forwarders whose callers pass the composer without the masks of a composable call. A
 * composable lambda is, on the JVM, a function of the composer and its changed flags.
 */
internal fun <T> composing(composer: Composer, content: @Composable () -> T): T {
    @Suppress("UNCHECKED_CAST")
    return (content as (Composer, Int) -> T).invoke(composer, 0)
}
