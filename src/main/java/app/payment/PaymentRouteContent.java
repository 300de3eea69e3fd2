package app.payment;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import app.navigation.NavigationLocals;

import screens.PaymentScreens;

/**
 * Navigation route content that shows the payment methods screen with a remembered navigate
 * callback.
 */
public final class PaymentRouteContent implements Function4 {
    public static final PaymentRouteContent instance = new PaymentRouteContent();

    @Override
    public final Object invoke(Object scope, Object backStackEntry, Object composerArg, Object changed) {
        a0.i_2 animatedScope = (a0.i_2) scope;
        f4.n entry = (f4.n) backStackEntry;
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        ProvidableCompositionLocal localNavController = NavigationLocals.LocalNavController;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        f4.G_2 navController = (f4.G_2) composerImpl.k(localNavController);
        composerImpl.V(772601792);
        boolean navControllerChanged = composerImpl.h(navController);
        Object remembered = composerImpl.L();
        // The callback is rebuilt only when the nav controller changes or nothing is stored yet.
        if (navControllerChanged || remembered == D0.l_2.a) {
            remembered = new NavigationCallback(navController, 0);
            composerImpl.f0(remembered);
        }
        Function1 onNavigate = (Function1) remembered;
        // Closes the group opened with V(772601792); the two calls must stay paired.
        composerImpl.p(false);
        PaymentScreens.PaymentMethodsScreen(null, onNavigate, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
