/*
 * Composable body for a navigation destination. It reads the navigation controller from the
 * back-stack composition local and renders the subscription screen with it. The animation scope,
 * back-stack entry, composer and flags arrive untyped, in that order.
 */
package app.subscription;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import app.navigation.NavigationLocals;
import app.ui.components.RideScreensKt;
import androidx.navigation.NavHostController;

public final class InitialEffectLambda implements kotlin.jvm.functions.Function4 {
    public static final InitialEffectLambda INSTANCE = new InitialEffectLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.animation.AnimatedContentScope composeScope = (androidx.compose.animation.AnimatedContentScope) obj;
        androidx.navigation.NavBackStackEntry navBackStackEntry = (androidx.navigation.NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        ProvidableCompositionLocal compositionLocal = NavigationLocals.LocalBackStack;
        // consume reads the value provided nearest above this composition. The cast fails if that
        // local holds anything other than a NavHostController.
        NavHostController navController = (NavHostController) ((ComposerImpl) composer).consume(compositionLocal);
        RideScreensKt.SubscriptionScreen(null, navController, (ComposerImpl) composer, 0);
        return Unit.INSTANCE;
    }
}
