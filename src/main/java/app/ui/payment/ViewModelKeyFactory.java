package app.ui.payment;

import androidx.compose.runtime.Composer;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * The factory that creates a screen's Hilt view model for a view-model store owner, from composed
 * code.
 */
public final class ViewModelKeyFactory {

    /**
     * Hilt's factory for the owner: for an owner with a default factory (a back stack entry, an
     * activity) Hilt creates its view models around that factory; for any other owner it is null.
     */
    public static ViewModelProvider.Factory create(ViewModelStoreOwner owner, Composer composer) {
        return HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
    }
}
