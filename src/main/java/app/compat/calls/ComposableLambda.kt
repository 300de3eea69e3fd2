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

/**
 * A compiled caller's content holder as the composable function type that a library takes. A
 * ComposableLambdaImpl implements every FunctionN at once, and Kotlin's checked cast to a function
 * type reads the first arity it implements (2), so it refuses one held as another arity; this
 * cast is left to the JVM's.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.asComposable(): T = this as T
