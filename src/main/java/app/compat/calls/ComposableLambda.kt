@file:JvmName("ComposableLambda")

package app.compat.calls

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda as libraryRememberComposableLambda

// Forwarders to androidx.compose.runtime.internal.ComposableLambdaKt.

/**
 * rememberComposableLambda(key, tracked = true, block) for the compiled callers that pass the key,
 * the composer and the block: the lambda kept in the composition under the key, its block
 * replaced by the one given. It is returned as the composable content function that the callers
 * hand on (a ComposableLambda).
 */
@Suppress("UNCHECKED_CAST")
fun rememberComposableLambda(key: Int, composer: Composer, block: Any): (Composer, Int) -> Unit =
    composing(composer) { libraryRememberComposableLambda(key, true, block) } as (Composer, Int) -> Unit
