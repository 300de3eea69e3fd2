@file:JvmName("LocalViewModelStoreOwner")

package app.compat.calls

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

// Forwarders to androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.

/** LocalViewModelStoreOwner.current read on the caller's composer; null where no owner is set. */
fun getCurrent(composer: Composer): ViewModelStoreOwner? = composing(composer) { LocalViewModelStoreOwner.current }
