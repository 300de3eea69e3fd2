@file:JvmName("ViewModel")

package app.compat.calls

import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Forwarders to androidx.lifecycle.viewmodel.compose.ViewModelKt.

/**
 * viewModel(modelClass, viewModelStoreOwner, key = null, factory, extras) in the shape that the
 * compiled callers use: no key and no changed or default masks. The library's viewModel keeps
 * nothing in the composition, so the composer is not read; like the library, it asks the owner's
 * store through the factory given, else the owner's default factory, else the owner's provider.
 */
fun <VM : ViewModel> viewModel(
    modelClass: Class<VM>,
    viewModelStoreOwner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras,
    composer: Composer,
): VM {
    val provider = if (factory != null) {
        ViewModelProvider.create(viewModelStoreOwner.viewModelStore, factory, extras)
    } else if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        ViewModelProvider.create(
            viewModelStoreOwner.viewModelStore,
            viewModelStoreOwner.defaultViewModelProviderFactory,
            extras,
        )
    } else {
        ViewModelProvider.create(viewModelStoreOwner)
    }
    return provider[modelClass]
}
