package app.navigation;

import runtime.ComposeUtils;
import runtime.CompositionLocal;

import dialogs.Dismisser;

/**
 * Composition locals for navigation; the toast manager local throws if it is read without a
 * provider.
 */
public abstract class NavigationLocals {
    public static final CompositionLocal LocalNavigator;
    public static final CompositionLocal LocalBackStack;
    public static final CompositionLocal LocalToastManager;

    static {
        Dismisser navigatorFactory = new Dismisser(27);
        LocalNavigator = new CompositionLocal(navigatorFactory);
        Dismisser backStackFactory = new Dismisser(28);
        LocalBackStack = new CompositionLocal(backStackFactory);
        // The resulting local is never stored.
        ComposeUtils.staticCompositionLocalOf(new Dismisser(29));
        ServiceFactory toastManagerFactory = new ServiceFactory(0);
        LocalToastManager = new CompositionLocal(toastManagerFactory);
    }
}
