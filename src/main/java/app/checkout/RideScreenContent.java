package app.checkout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import app.startup.StartupViewModel;

import bottomsheet.BottomSheetNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The root content that the startup screen shows under the app's composition locals: the
 * navigation host of the app's graph on the NavController that the startup screen remembers with
 * the bottom sheet navigator, its bottom sheets, and the startup view model's toasts. Its theme colors, its startup
 * state and the navigation-ready flag are kept as the startup screen hands them over.
 */
public final class RideScreenContent implements Function2<Composer, Integer, Unit> {
    public final StartupViewModel viewModel;
    public final State themeColors;
    public final NavController navController;
    public final BottomSheetNavigator bottomSheetNavigator;
    public final State startupState;
    public final State navigationReady;

    public RideScreenContent(StartupViewModel viewModel, State themeColors, NavController navController, BottomSheetNavigator bottomSheetNavigator, State startupState, State navigationReady) {
        this.viewModel = viewModel;
        this.themeColors = themeColors;
        this.navController = navController;
        this.bottomSheetNavigator = bottomSheetNavigator;
        this.startupState = startupState;
        this.navigationReady = navigationReady;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        // Skips when nothing changed and the composer allows it.
        if ((changed.intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        RootContentKt.RootContent(this.viewModel, (NavHostController) this.navController, this.bottomSheetNavigator, composer, 0);
        return Unit.INSTANCE;
    }
}
