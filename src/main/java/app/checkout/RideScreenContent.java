package app.checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavController;

import app.startup.RootContentKt;
import app.startup.StartupViewModel;
import app.theme2.BrandColors;
import app.theme2.ThemeProvider;
import app.theme2.TypographyDefaults;

import bottomsheet.BottomSheetNavigator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The start screen's content under its composition locals: kind 0 wraps the app in the brand
 * theme of the rider settings' colors; kind 1, inside it, is the root body (RootContent: the
 * navigation host of the app's graph, the sheet navigator's host and the start overlay).
 */
public final class RideScreenContent implements Function2 {
    public final int kind;
    public final StartupViewModel $viewModel;
    public final State $themeColors;
    public final NavController $navController;
    public final BottomSheetNavigator $bottomSheetNavigator;
    public final State $startupState;
    public final MutableState $navigationReady;

    public RideScreenContent(StartupViewModel viewModel, State themeColors, NavController navController, BottomSheetNavigator bottomSheetNavigator, State startupState, MutableState navigationReady) {
        this(0, viewModel, themeColors, navController, bottomSheetNavigator, startupState, navigationReady);
    }

    public RideScreenContent(int kind, StartupViewModel viewModel, State themeColors, NavController navController, BottomSheetNavigator bottomSheetNavigator, State startupState, MutableState navigationReady) {
        this.kind = kind;
        this.$viewModel = viewModel;
        this.$themeColors = themeColors;
        this.$navController = navController;
        this.$bottomSheetNavigator = bottomSheetNavigator;
        this.$startupState = startupState;
        this.$navigationReady = navigationReady;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips when the flags report no change and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        switch (this.kind) {
            case 0:
                // The brand colors are the first of the theme colors' pair; the content lambda is
                // static (changed bits 384), so the theme skips while the colors stay the same.
                Pair themeColors = (Pair) this.$themeColors.getValue();
                ThemeProvider.applyTheme((BrandColors) themeColors.getFirst(), TypographyDefaults.typography, (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(-1318410466, true, new RideScreenContent(1, this.$viewModel, this.$themeColors, this.$navController, this.$bottomSheetNavigator, this.$startupState, this.$navigationReady), composer, 54), composer, 384);
                return Unit.INSTANCE;
            default:
                // The root body: the graph's host, the sheets of the sheet navigator and, until
                // the start state and the navigation host are both ready, the start overlay.
                RootContentKt.RootContent(this.$navController, this.$bottomSheetNavigator, this.$startupState, this.$navigationReady, this.$viewModel, composer, 0);
                return Unit.INSTANCE;
        }
    }
}
