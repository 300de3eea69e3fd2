@file:JvmName("LocalOnBackPressedDispatcherOwner")

package app.compat.calls

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner as LibraryLocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composer

// Forwarders to androidx.activity.compose.LocalOnBackPressedDispatcherOwner.

/**
 * LocalOnBackPressedDispatcherOwner.current on the caller's composer (null when none is provided).
 * LocalViewModelStoreOwner.kt has a getCurrent(Composer) of its own in this package, so the Kotlin
 * name differs and the JVM name is the library's.
 */
@JvmName("getCurrent")
fun currentOnBackPressedDispatcherOwner(composer: Composer): OnBackPressedDispatcherOwner? =
    composing(composer) { LibraryLocalOnBackPressedDispatcherOwner.current }
