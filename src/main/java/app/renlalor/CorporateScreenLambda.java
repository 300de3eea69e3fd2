/*
 * Navigation-destination content for the corporate payment screen. Whatever back-stack entry and
 * animation scope it receives, it calls corporatePaymentRoute with a null first argument and the
 * current composer.
 */
package app.renlalor;

import app.ui.components.CorporatePaymentScreensKt;

import androidx.compose.animation.AnimatedContentScope;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;

public final class CorporateScreenLambda implements Function4 {
    /**
     * Stateless, so one shared instance serves every invocation, including the one wrapped by
     * CorporateComposables.
     */
    public static final CorporateScreenLambda INSTANCE = new CorporateScreenLambda();

    @Override
    public final Object invoke(Object $receiver, Object backStackEntry, Object $composer, Object $changed) {
        AnimatedContentScope composable = (AnimatedContentScope) $receiver;
        NavBackStackEntry it = (NavBackStackEntry) backStackEntry;
        Composer $composer2 = (Composer) $composer;
        ((Number) $changed).intValue();
        CorporatePaymentScreensKt.corporatePaymentRoute(null, $composer2, 0, 1);
        return Unit.INSTANCE;
    }
}
