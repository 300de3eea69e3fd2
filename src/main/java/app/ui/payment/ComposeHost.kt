/*
 * Makes a navigation back-stack entry the ViewModel store, lifecycle and saved-state owner for a
 * composable subtree, then gets a ScreenViewModel scoped to that entry and renders content inside
 * a SaveableStateHolder under the view model's stateKey. ProvideContentLocals must wrap
 * BindViewModel, because BindViewModel reads the owner from LocalViewModelStoreOwner.
 */
package app.ui.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.ui.payment2.ScreenViewModel
import java.lang.ref.WeakReference

@Composable
fun ProvideContentLocals(
    entry: NavBackStackEntry,
    screen: SaveableStateHolder,
    content: @Composable () -> Unit
) {
    // Since all three locals come from the same entry, view models, lifecycle effects and saved
    // state inside content all bind to that entry.
    CompositionLocalProvider(
        LocalViewModelStoreOwner provides entry,
        LocalLifecycleOwner provides entry,
        LocalSavedStateRegistryOwner provides entry,
    ) { BindViewModel(screen, content) }
}

@Composable
fun BindViewModel(
    screen: SaveableStateHolder,
    content: @Composable () -> Unit
) {
    // Outside any provider this throws IllegalStateException.
    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    val factory = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }

    // With key null, each owner holds one ScreenViewModel, so every recomposition gets the same
    // instance back from the entry's store.
    val vm = viewModel(
        modelClass = ScreenViewModel::class,
        viewModelStoreOwner = owner,
        key = null,
        factory = null,
        extras = factory
    )

    // The reference is reassigned on every composition and held weakly, so the store-scoped view
    // model does not keep the holder reachable.
    vm.screenRef = WeakReference(screen)
    // Saveable state in content is kept in screen under vm.stateKey.
    screen.SaveableStateProvider(vm.stateKey, content)
}
