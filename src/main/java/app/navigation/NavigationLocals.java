/*
 * Declares the composition locals through which screens read the navigator, the back stack, the
 * toast manager and app callbacks. All four are static locals: reads are not tracked, and
 * providing a new value recomposes the whole provided subtree. Each default factory runs only when
 * no provider above supplies a value.
 */
package app.navigation;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.navigation.defaults.ServiceFactory;

import dialogs.Dismisser;

public abstract class NavigationLocals {
    public static final ProvidableCompositionLocal LocalNavigator;
    public static final ProvidableCompositionLocal LocalBackStack;
    public static final ProvidableCompositionLocal LocalToastManager;
    public static final ProvidableCompositionLocal LocalCallbacks;

    static {
        Dismisser navigatorFactory = new Dismisser(27);
        LocalNavigator = new StaticProvidableCompositionLocal(navigatorFactory);
        Dismisser backStackFactory = new Dismisser(28);
        LocalBackStack = new StaticProvidableCompositionLocal(backStackFactory);
        // The root content provides the app scope through it.
        LocalCallbacks = CompositionLocalKt.staticCompositionLocalOf(new Dismisser(29));
        ServiceFactory toastManagerFactory = new ServiceFactory(0);
        LocalToastManager = new StaticProvidableCompositionLocal(toastManagerFactory);
    }
}
