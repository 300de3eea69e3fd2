package app.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import app.payment.RouteNavigationHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Content of the legalDocsRoute dialog, kind 2 of the merged rent.ScreenRouter: the legal
 * documents dialog, whose pages go to the graph's handler of kind 16 (the web view).
 */
public final class LegalDocsContent implements Function3 {
    public final NavController navController;
    public final int kind;

    public LegalDocsContent(NavController navController, int kind) {
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object entry, Object composerValue, Object flags) {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entry;
        Composer composer = (Composer) composerValue;
        ((Number) flags).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(-892136418);
        NavController navController = this.navController;
        boolean changed = composerImpl.changedInstance(navController);
        Object remembered = composerImpl.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new RouteNavigationHandler(navController, 16);
            composerImpl.updateRememberedValue(remembered);
        }
        Function1 onNavigate = (Function1) remembered;
        composerImpl.endReplaceGroup();
        LegalDocsDialog.LegalDialog(onNavigate, null, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
