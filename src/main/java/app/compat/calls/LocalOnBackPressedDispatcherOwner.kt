@file:JvmName("LocalOnBackPressedDispatcherOwner")

package app.compat.calls

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner as LibraryLocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composer

// Forwarders to androidx.activity.compose.LocalOnBackPressedDispatcherOwner.

/** LocalOnBackPressedDispatcherOwner.current on the caller's composer (null when none is provided). */
fun getCurrent(composer: Composer): OnBackPressedDispatcherOwner? =
    composing(composer) { LibraryLocalOnBackPressedDispatcherOwner.current }
