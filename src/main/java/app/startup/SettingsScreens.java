/*
 * Compose screen that hosts the root navigation. It resolves a StartupViewModel and collects its
 * flows into state. It remembers a bottom-sheet navigator, a nav controller and a boolean flag,
 * and wires the view model's navigation channel to the controller. It provides localization, the
 * nav controller, rider settings and callbacks as composition locals around RideScreenContent. It
 * keeps Intercom's bottom padding in step with the system-bar inset through a keyed launched
 * effect, and registers a restart so that recomposition calls the screen again with the resolved
 * view model.
 */
package app.startup;

import app.checkout.RideScreenContent;

import app.startup.SettingsScreenRestart;

import dialogs.Dismisser;

import app.navigation.NavigateTo;
import app.navigation.NavigationLocals;

import app.ui.StringResolver;

import app.ui.components.NavigationHost;
import app.ui.components.StateCollector;

import app.compat.calls.NavHostController;
import app.ui.payment.ViewModelKeyFactory;

import kotlinx.coroutines.flow.StateFlow;

import app.ui.wrappers.RouteDefaults;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import bottomsheet.BottomSheetNavigator;

import app.compat.calls.ComposableLambda;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.CreationExtras.Empty;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.WeakHashMap;

import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.foundation.layout.WindowInsets;

import androidx.navigation.NavController;
import androidx.navigation.Navigator;

import app.compat.calls.LocalViewModelStoreOwner;

import androidx.compose.ui.platform.CompositionLocalsKt;

import tormevan.rider.data.app.RiderSettings;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import app.compat.calls.Effects;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import androidx.compose.ui.unit.Density;

import androidx.lifecycle.ViewModelProvider;

public abstract class SettingsScreens {
    /**
     * Composition local that is provided below with the user's RiderSettings, read from the data
     * store flow.
     */
    public static final StaticProvidableCompositionLocal defaultLocal = (StaticProvidableCompositionLocal) settings.LocalSettingsKt.getLocalSettings();

    /**
     * Bit 0 of $changed says whether _viewModel was supplied; when that bit is clear, the view
     * model is resolved from the current ViewModelStoreOwner.
     */
    public static final void SettingsScreen(StartupViewModel _viewModel, Composer composer, final int $changed) {
        StartupViewModel startupViewModel;
        StartupViewModel startupViewModel2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(558716661);
        // ($changed | 2) & 3 equals 2 only when bit 0 is clear, so the body is skipped only in
        // that case and only if the composer allows skipping. For example, $changed 0 may skip and
        // $changed 1 never does.
        if (!(((($changed | 2) & 3) == 2) && composerImpl.getSkipping())) {
            composerImpl.startDefaults();
            // Resolves the default view model on first composition or when defaults are invalid;
            // otherwise the earlier defaults stand and _viewModel is used.
            if (($changed & 1) == 0 || composerImpl.getDefaultsInvalid()) {
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner current = LocalViewModelStoreOwner.getCurrent(composerImpl);
                if (current != null) {
                    ViewModelProvider.Factory key = ViewModelKeyFactory.create(current, composerImpl);
                    composerImpl.startReplaceableGroup(1729797275);
                    CreationExtras defaultExtras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : Empty.INSTANCE;
                    ViewModel viewModel = app.compat.calls.ViewModel.viewModel(StartupViewModel.class, current, key, defaultExtras, composerImpl);
                    composerImpl.endReplaceableGroup();
                    composerImpl.endReplaceableGroup();
                    startupViewModel2 = (StartupViewModel) viewModel;
                } else {
                    // Fails fast when no owner is in scope, because the view model has no store to
                    // live in.
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
            } else {
                composerImpl.skipToGroupEnd();
                startupViewModel2 = _viewModel;
            }
            composerImpl.endDefaults();
            // Each collected state triggers recomposition when its flow emits; the localization
            // state feeds LocalNavigator below.
            MutableState chatConfig = StateCollector.collectAsState((StateFlow) startupViewModel2.getRootGraphParams().getThemeColors(), composerImpl);
            MutableState startupState = StateCollector.collectAsState(startupViewModel2.getColorScheme(), composerImpl);
            State session = StateCollector.collectAsState(startupViewModel2.getLocalization().observe(), composerImpl);
            composerImpl.startReplaceGroup(457151378);
            // Remembered so that one navigator survives recomposition, since the nav controller
            // built from it must see the same instance.
            Object rememberedNavigator = composerImpl.rememberedValue();
            if (rememberedNavigator == Composer.Companion.getEmpty()) {
                rememberedNavigator = new BottomSheetNavigator();
                composerImpl.updateRememberedValue(rememberedNavigator);
            }
            final BottomSheetNavigator bottomSheetNavigator = (BottomSheetNavigator) rememberedNavigator;
            composerImpl.endReplaceGroup();
            final NavController navController = NavHostController.rememberNavController(new Navigator[]{bottomSheetNavigator}, composerImpl);
            composerImpl.startReplaceGroup(457155697);
            // Boolean flag that starts false, is shared with RideScreenContent and is set to true
            // by the remembered kind-0 setter.
            Object rememberedState = composerImpl.rememberedValue();
            if (rememberedState == Composer.Companion.getEmpty()) {
                rememberedState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedState);
            }
            MutableState backStackEntryFlow = (MutableState) rememberedState;
            composerImpl.endReplaceGroup();
            NavigateTo rememberNavController = RouteDefaults.initialRoute;
            composerImpl.startReplaceGroup(457161837);
            // Remembering the setter keeps the same callback object across recompositions.
            Object rememberedSetter = composerImpl.rememberedValue();
            if (rememberedSetter == Composer.Companion.getEmpty()) {
                rememberedSetter = new BooleanStateSetter(0, backStackEntryFlow);
                composerImpl.updateRememberedValue(rememberedSetter);
            }
            Function0 settingsState = (Function0) rememberedSetter;
            composerImpl.endReplaceGroup();
            // Connects the view model's navigation channel to the controller, starting from
            // RouteDefaults.initialRoute, with the setter passed as its callback.
            NavigationHost.observe(navController, startupViewModel2.getNavigationChannel(), rememberNavController, settingsState, composerImpl, 3648);
            // User settings are null until the data store emits, so the provided RiderSettings can
            // be null.
            State user = StateCollector.collectWithInitial(startupViewModel2.getUserFlow().getDataStore(), null, composerImpl, 48);
            // Values supplied to composables inside RideScreenContent: localized strings, the nav
            // controller, user settings and branding callbacks.
            ProvidedValue[] providedValues = {NavigationLocals.LocalNavigator.provides((StringResolver) session.getValue()), NavigationLocals.LocalBackStack.provides(navController), defaultLocal.provides((RiderSettings) user.getValue()), NavigationLocals.LocalCallbacks.provides(startupViewModel2.getBrandingState())};
            final StartupViewModel vm = startupViewModel2;
            startupViewModel = startupViewModel2;
            // RideScreenContent receives the view model, the collected states, the nav controller,
            // the navigator and the flag, so it shares the same remembered objects.
            CompositionLocalKt.CompositionLocalProvider(providedValues, ComposableLambda.rememberComposableLambda(1144408629, composerImpl, new RideScreenContent(vm, chatConfig, navController, bottomSheetNavigator, startupState, backStackEntryFlow)), composerImpl, 56);
            WindowInsets windowInsets = WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, composerImpl, 0);
            Density density = (Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity());
            // Bottom system-bar inset in pixels at the current density.
            final int bottomPadding = windowInsets.getBottom(density);
            // The value 10 converted to whole pixels at the current density and added on top of
            // the inset.
            final int bottomDiff = app.compat.calls.Density.roundToPx((Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity()), 10);
            composerImpl.startReplaceGroup(457214887);
            // Both values go through changed, so the effect object is rebuilt whenever either one
            // moves; | rather than || makes sure both change checks run.
            boolean t = composerImpl.changed(bottomPadding) | composerImpl.changed(bottomDiff);
            Object rememberedEffect = composerImpl.rememberedValue();
            if (t || rememberedEffect == Composer.Companion.getEmpty()) {
                rememberedEffect = new BottomPaddingUpdate(bottomPadding, bottomDiff, null);
                composerImpl.updateRememberedValue(rememberedEffect);
            }
            Function2 function2 = (Function2) rememberedEffect;
            composerImpl.endReplaceGroup();
            // Keyed on both numbers, so the effect restarts and pushes a new padding only when the
            // inset or the offset changes.
            Effects.LaunchedEffect(Integer.valueOf(bottomPadding), Integer.valueOf(bottomDiff), function2, composerImpl);
        } else {
            composerImpl.skipToGroupEnd();
            startupViewModel = _viewModel;
        }
        // When a restart scope exists, it receives a SettingsScreenRestart holding $changed and
        // the resolved view model, so a later recomposition can call the screen again with them.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SettingsScreenRestart($changed, 12, startupViewModel));
        }
    }
}
