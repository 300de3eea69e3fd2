/*
 * Holds two composables for a driver-information screen and a child-view lookup. showDriverScreen
 * resolves a TaxiDriverInfoViewModel and collects its state. It passes the driver name, the
 * response's info items and a remembered back callback to showDriverDetails, which draws them on a
 * full-size white Surface. Both composables register a restart lambda built from their arguments.
 * findViewByIdDeep searches only beneath a ViewGroup.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.compat.calls.Color;
import app.compat.calls.ComposableLambda;
import app.compat.calls.LocalViewModelStoreOwner;
import app.compat.calls.Surface;
import app.continuations.RouteActionFunction;
import app.cydezo.CaptureActionContent;
import app.flow.DriverInfoListContent;
import app.taxidriverinfo.TaxiDriverInfoScreenRestart;
import app.ui.components.StateCollector;
import app.ui.payment.ViewModelKeyFactory;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KFunction;

import tormevan.rider.data.taxi.TaxiDriverInfoResponse;

public abstract class ViewFinder {
    public static final int DEFAULT_FLAGS = 0;

    public static final void showDriverDetails(String str, List list, Function0 functionMember, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-856900412);
        // Each argument adds 4 when changed reports a change and 2 otherwise, with 32/16 for list
        // and 256/128 for the callback.
        int changed = i | (composerImpl.changed(str) ? 4 : 2) | (composerImpl.changedInstance(list) ? 32 : 16) | (composerImpl.changedInstance(functionMember) ? 256 : 128);
        // With i = 0 and nothing changed, the flags are 146 and match, so the group can skip. A
        // changed str gives 148 & 147 = 144, which forces the body to run.
        if ((changed & 147) != 146 || !composerImpl.getSkipping()) {
            long color = Color.getWhite();
            Surface.Surface(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), null, color, 0L, 0.0f, 0.0f, null, ComposableLambda.rememberComposableLambda(162430751, composerImpl, new DriverInfoListContent(str, functionMember, list, 12)), composerImpl, 12583302, 122);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CaptureActionContent(str, list, functionMember, i, 1));
        }
    }

    public static final void showDriverScreen(app.navigation.routes.TaxiDriverInfoViewModel taxiDriverInfoViewModel, Composer composer, int i) {
        app.navigation.routes.TaxiDriverInfoViewModel viewModel;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1479338681);
        // The view model slot is always marked 2, so only bit 0 of i can force the body when
        // getSkipping() is true.
        int changed = i | 2;
        if ((changed & 3) != 2 || !composerImpl.getSkipping()) {
            composerImpl.startDefaults();
            // Unless bit 0 of i is set and the defaults are valid, the passed view model is
            // ignored and one is fetched from the owner through ViewModelKeyFactory.
            if ((i & 1) == 0 || composerImpl.getDefaultsInvalid()) {
                composerImpl.startReplaceableGroup(1890788296);
                androidx.lifecycle.ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composerImpl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factory = ViewModelKeyFactory.create(owner, composerImpl);
                composerImpl.startReplaceableGroup(1729797275);
                // Owners with a default factory supply their own creation extras, and all others
                // get CreationExtras.Empty.
                CreationExtras extras = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                androidx.lifecycle.ViewModel created = app.compat.calls.ViewModel.viewModel(app.navigation.routes.TaxiDriverInfoViewModel.class, owner, factory, extras, composerImpl);
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                viewModel = (app.navigation.routes.TaxiDriverInfoViewModel) created;
            } else {
                composerImpl.skipToGroupEnd();
                viewModel = taxiDriverInfoViewModel;
            }
            composerImpl.endDefaults();
            State state = StateCollector.collectAsState(viewModel.getState(), composerImpl);
            String str = viewModel.getArgs().getDriverName();
            TaxiDriverInfoResponse response = (TaxiDriverInfoResponse) state.getValue();
            // The value stays null until the state holds a response, so showDriverDetails must
            // accept a null list.
            List infoItems = response != null ? response.getInfoItems() : null;
            composerImpl.startReplaceGroup(-643721305);
            boolean viewModelChanged = composerImpl.changedInstance(viewModel);
            Object cached = composerImpl.rememberedValue();
            // The back callback is rebuilt only when the view model instance changes or nothing is
            // remembered yet. Otherwise the same object is kept across recompositions, so
            // showDriverDetails sees no change.
            if (viewModelChanged || cached == Composer.Companion.getEmpty()) {
                cached = new RouteActionFunction(0, viewModel, app.navigation.routes.TaxiDriverInfoViewModel.class, "onBackButtonClick", "onBackButtonClick()V", 0, 24);
                composerImpl.updateRememberedValue(cached);
            }
            KFunction onBack = (KFunction) cached;
            composerImpl.endReplaceGroup();
            // Flags of 0 make showDriverDetails compare every argument itself.
            showDriverDetails(str, infoItems, (Function0) onBack, composerImpl, 0);
            app.ui.util.SystemBarsKt.SystemBarsEffect(Color.getTransparent(), true, false, null, composerImpl, 54);
            app.ui.util.SystemBarsKt.PreviewDarkSystemBars(composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
            viewModel = taxiDriverInfoViewModel;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the resolved view model, not the original argument.
            scope.updateScope(new TaxiDriverInfoScreenRestart(i, 17, viewModel));
        }
    }

    public static View findViewByIdDeep(View view, int i) {
        // A view that is not a ViewGroup gives null even when its own id matches, and the view
        // itself is never checked.
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        // Children are searched in index order with findViewById, which also checks each child
        // itself, and the first match wins.
        for (int i2 = 0; i2 < childCount; i2++) {
            View found = viewGroup.getChildAt(i2).findViewById(i);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
