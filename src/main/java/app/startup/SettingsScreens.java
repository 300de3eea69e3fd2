package app.startup;

import app.checkout.RideScreenContent;

import app.continuations.DispatchFunction;

import app.defaults.Dismisser;

import app.navigation.NavigateTo;
import app.navigation.NavigationLocals;

import app.resources.StringResolver;

import app.ui.components.BitmapViewModelKt;
import app.ui.components.NavigationHost;
import app.ui.components.StateCollector;

import app.ui.payment.NavControllerKt;
import app.ui.payment.ViewModelKeyFactory;

import app.ui.state.ChatConfig;

import app.ui.wrappers.RouteDefaults;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import bottomsheet.BottomSheetNavigator;

import composable.ComposableLambdaFactory;

import androidx.lifecycle.viewmodel.CreationExtras;
import extras.EmptyCreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.WeakHashMap;

import layout.ArrangementKey;
import layout.WindowInsets;

import nav.NavController;
import nav.NavProvider;

import owner.LocalOwnerProvider;

import platform.LocalDensityHolder;

import tormevan.rider.data.app.RiderSettings;

import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import runtime.ProvidedValue;
import runtime.RecomposeScopeImpl;
import androidx.compose.runtime.State;
import runtime.StaticProvidableCompositionLocal;

import unit.Density;

import viewmodel.ViewModelKey;

public abstract class SettingsScreens {
    public static final StaticProvidableCompositionLocal defaultLocal = new StaticProvidableCompositionLocal(new Dismisser(3));

    public static final void SettingsScreen(StartupViewModel _viewModel, Composer composer, final int $changed) {
        StartupViewModel startupViewModel;
        StartupViewModel startupViewModel2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(558716661);
        // Skips recomposition only when no parameter changed and the composer allows skipping.
        if (!(((($changed | 2) & 3) == 2) && composerImpl.getSkipping())) {
            composerImpl.startDefaults();
            // The view model is looked up only when no value was passed in or when the defaults
            // are invalid.
            if (($changed & 1) == 0 || composerImpl.getDefaultsInvalid()) {
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner current = LocalOwnerProvider.getCurrent(composerImpl);
                if (current != null) {
                    ViewModelKey key = ViewModelKeyFactory.create(current, composerImpl);
                    composerImpl.startReplaceableGroup(1729797275);
                    // Owners that supply default creation extras have them passed on; all other
                    // owners get empty extras.
                    CreationExtras defaultExtras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                    ViewModel viewModel = BitmapViewModelKt.viewModelOfClass(StartupViewModel.class, current, key, defaultExtras, composerImpl);
                    composerImpl.end(false);
                    composerImpl.end(false);
                    startupViewModel2 = (StartupViewModel) viewModel;
                } else {
                    // A ViewModelStoreOwner must be present in the composition; without one the
                    // screen cannot get its view model.
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
            } else {
                composerImpl.skipToGroupEnd();
                startupViewModel2 = _viewModel;
            }
            composerImpl.endDefaults();
            MutableState chatConfig = StateCollector.collectAsState((ChatConfig) startupViewModel2.lazyInitializer.getValue(), composerImpl);
            MutableState startupState = StateCollector.collectAsState(startupViewModel2.startupState, composerImpl);
            State session = StateCollector.collectAsState(startupViewModel2.sessionFlow.asFlow(), composerImpl);
            composerImpl.startReplaceGroup(457151378);
            Object rememberedNavigator = composerImpl.rememberedValue();
            // The navigator is created once and reused across recompositions, so the NavController
            // keeps the same provider.
            if (rememberedNavigator == ComposerCompanion.empty) {
                rememberedNavigator = new BottomSheetNavigator();
                composerImpl.updateRememberedValue(rememberedNavigator);
            }
            final BottomSheetNavigator bottomSheetNavigator = (BottomSheetNavigator) rememberedNavigator;
            composerImpl.end(false);
            final NavController navController = NavControllerKt.rememberNavController(new NavProvider[]{bottomSheetNavigator}, composerImpl);
            composerImpl.startReplaceGroup(457155697);
            Object rememberedState = composerImpl.rememberedValue();
            // Flag starts false and survives recomposition; the setter created below sets it true.
            if (rememberedState == ComposerCompanion.empty) {
                rememberedState = ComposeUtils.mutableStateOf(Boolean.FALSE, ComposerEmpty.structuralEqualityPolicy);
                composerImpl.updateRememberedValue(rememberedState);
            }
            MutableState backStackEntryFlow = (MutableState) rememberedState;
            composerImpl.end(false);
            NavigateTo rememberNavController = RouteDefaults.initialRoute;
            composerImpl.startReplaceGroup(457161837);
            Object rememberedSetter = composerImpl.rememberedValue();
            if (rememberedSetter == ComposerCompanion.empty) {
                // Kind 0 sets the flag to true when navigation calls back.
                rememberedSetter = new BooleanStateSetter(0, backStackEntryFlow);
                composerImpl.updateRememberedValue(rememberedSetter);
            }
            Function0 settingsState = (Function0) rememberedSetter;
            composerImpl.end(false);
            NavigationHost.observe(navController, startupViewModel2.navigationChannel, rememberNavController, settingsState, composerImpl, 3648);
            State user = StateCollector.collectWithInitial(startupViewModel2.userFlow.asFlow(), null, composerImpl, 48);
            // Order matters: these locals must be provided before the content lambda reads them.
            ProvidedValue[] providedValues = {NavigationLocals.LocalNavigator.provides((StringResolver) session.getValue()), NavigationLocals.LocalBackStack.provides(navController), defaultLocal.provides((RiderSettings) user.getValue()), NavigationLocals.LocalCallbacks.provides(startupViewModel2.appScope)};
            final StartupViewModel vm = startupViewModel2;
            startupViewModel = startupViewModel2;
            ComposeUtils.CompositionLocalProvider(providedValues, ComposableLambdaFactory.rememberComposableLambda(1144408629, composerImpl, new RideScreenContent(vm, chatConfig, navController, bottomSheetNavigator, startupState, backStackEntryFlow)), composerImpl, 56);
            WeakHashMap viewMap = WindowInsets.viewMap;
            WindowInsets windowInsets = ArrangementKey.current(composerImpl);
            Density density = (Density) composerImpl.consume(LocalDensityHolder.localDensity);
            final int bottomPadding = windowInsets.systemInsets.getInsets().bottom;
            // Extra gap of 10 converted to pixels, e.g. 26 px at density 2.6.
            final int bottomDiff = ((Density) composerImpl.consume(LocalDensityHolder.localDensity)).roundToPx(10);
            composerImpl.startReplaceGroup(457214887);
            boolean t = composerImpl.changed(bottomPadding) | composerImpl.changed(bottomDiff);
            Object rememberedEffect = composerImpl.rememberedValue();
            // A new effect is built only when the inset or gap changes, which also restarts
            // LaunchedEffect through its keys.
            if (t || rememberedEffect == ComposerCompanion.empty) {
                rememberedEffect = new BottomPaddingUpdate(bottomPadding, bottomDiff, null);
                composerImpl.updateRememberedValue(rememberedEffect);
            }
            Function2 function2 = (Function2) rememberedEffect;
            composerImpl.end(false);
            ComposeUtils.LaunchedEffect(Integer.valueOf(bottomPadding), Integer.valueOf(bottomDiff), function2, composerImpl);
        } else {
            composerImpl.skipToGroupEnd();
            startupViewModel = _viewModel;
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers a restart so the screen can recompose on its own with the same arguments.
            endRestartGroup.block = new DispatchFunction($changed, 12, startupViewModel);
        }
    }
}
