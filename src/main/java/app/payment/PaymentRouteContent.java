/*
 * Navigation destination body for the payment methods route. It reads the back-stack navigation
 * controller from a composition local, keeps one navigation handler per controller and renders
 * PaymentMethodsScreen with that handler.
 */
package app.payment;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import app.navigation.NavigationLocals;

import app.core.PaymentMethodsScreenKt;

public final class PaymentRouteContent implements Function4 {
    public static final PaymentRouteContent instance = new PaymentRouteContent();

    @Override
    public final Object invoke(Object scope, Object backStackEntry, Object composerArg, Object changed) {
        androidx.compose.animation.AnimatedContentScope animatedScope = (androidx.compose.animation.AnimatedContentScope) scope;
        androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) backStackEntry;
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // The changed mask is read, but nothing here skips on it, so this body composes on every
        // call.
        ProvidableCompositionLocal localNavController = NavigationLocals.LocalBackStack;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        androidx.navigation.NavHostController navController = (androidx.navigation.NavHostController) composerImpl.consume(localNavController);
        // The replace group brackets the remembered slot, so its position stays stable across
        // recompositions.
        composerImpl.startReplaceGroup(772601792);
        boolean navControllerChanged = composerImpl.changedInstance(navController);
        Object remembered = composerImpl.rememberedValue();
        // A new handler is made only when the controller instance differs from the last one or
        // nothing has been remembered yet. Otherwise the same function object is reused, so the
        // screen does not get a new callback each time.
        if (navControllerChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new RouteNavigationHandler(navController, 0);
            composerImpl.updateRememberedValue(remembered);
        }
        Function1 onNavigate = (Function1) remembered;
        composerImpl.endReplaceGroup();
        PaymentMethodsScreenKt.PaymentMethodsScreen(null, onNavigate, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
