/*
 * Composable content for one navigation destination that shows the ride map screen. It gets a
 * RideScreenState view model scoped to the stored back stack entry and collects its rideAnswer
 * flow as Compose state. It renders BraveVanMapScreenKt.BraveVanScreen with that data, the stored
 * padding and a remembered navigation handler. It then gets a MapViewModel from the same owner and
 * launches two effects: RideSetupLambda keyed on Unit, and RideStateHandler, which reads the
 * collected state and navigates. Each remembered lambda is rebuilt only when an input it captures
 * changes, or when nothing has been remembered yet.
 */
package app.taxi;

import app.navigation.NavigationLocals;

import app.location2.RideScreenState;

import app.map.MapViewModel;

import app.payment.RouteNavigationHandler;


import app.ui.components.StateCollector;

import app.ui.components.BraveVanMapScreenKt;

import app.ui.payment.ViewModelKeyFactory;

import androidx.compose.animation.AnimatedContentScope;

import androidx.lifecycle.ViewModel;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.SnapshotMutationPolicy;

import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.CompositionLocal;

import androidx.compose.runtime.MutableState;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.viewmodel.CreationExtras.Empty;

import androidx.navigation.NavBackStackEntry;

import androidx.navigation.NavController;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function4;

import tormevan.rider.data.taxi.BraveVanResponseSuccess;

import kotlin.Unit;

public final class BraveVanScreen implements Function4 {

    /**
     * Back stack entry passed as the owner when both view models are resolved; it may be null, and
     * then empty creation extras are used.
     */
    public final NavBackStackEntry owner;
    /**
     * Passed unchanged as the padding argument of the map screen.
     */
    public final int padding;

    public BraveVanScreen(NavBackStackEntry owner, int padding) {
        this.owner = owner;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object flags) {
        AnimatedContentScope composeScope = (AnimatedContentScope) scope;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entry;
        Composer composerImpl = (Composer) composer;
        ((Number) flags).intValue();

        CompositionLocal navLocal = NavigationLocals.LocalBackStack;
        ComposerImpl comp = (ComposerImpl) composerImpl;
        // The NavController comes from a composition local; it keys both the remembered navigation
        // handler and the ride-state handler.
        NavController navController = (NavController) comp.consume(navLocal);
        comp.startReplaceableGroup(1890788296);
        NavBackStackEntry owner = this.owner;

        ViewModelProvider.Factory key = ViewModelKeyFactory.create(owner, comp);
        comp.startReplaceableGroup(1729797275);
        // A null owner falls back to CreationExtras.Empty, since there are no default extras to
        // read.
        CreationExtras extras = owner != null ? owner.getDefaultViewModelCreationExtras() : Empty.INSTANCE;
        ViewModel viewModel = app.compat.calls.ViewModel.viewModel(RideScreenState.class, owner, key, extras, comp);
        comp.endReplaceableGroup();
        comp.endReplaceableGroup();

        RideScreenState rideState = (RideScreenState) viewModel;
        MutableState stateRide = StateCollector.collectAsState(rideState.rideAnswer, comp);

        BraveVanResponseSuccess rideData = (BraveVanResponseSuccess) stateRide.getValue();

        comp.startReplaceGroup(-1546684360);
        // The handler is rebuilt when a different NavController instance arrives or the slot still
        // holds the Empty sentinel, so it never keeps a replaced controller.
        boolean shouldReset = comp.changedInstance(navController);
        Object l = comp.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (shouldReset || l == empty) {
            l = new RouteNavigationHandler(navController, 14);
            comp.updateRememberedValue(l);
        }
        Function1 navHandler = (Function1) l;
        comp.endReplaceGroup();

        // The map screen gets the ride data read during this composition, which may be null before
        // the first response arrives.
        BraveVanMapScreenKt.BraveVanScreen(rideState, rideData, null, this.padding, navHandler, comp, 0);

        comp.startReplaceableGroup(1890788296);
        ViewModelProvider.Factory key2 = ViewModelKeyFactory.create(owner, comp);
        comp.startReplaceableGroup(1729797275);
        CreationExtras extras2 = owner != null ? owner.getDefaultViewModelCreationExtras() : Empty.INSTANCE;
        ViewModel viewModel2 = app.compat.calls.ViewModel.viewModel(MapViewModel.class, owner, key2, extras2, comp);
        comp.endReplaceableGroup();
        comp.endReplaceableGroup();

        MapViewModel mapController = (MapViewModel) viewModel2;
        Unit unit = Unit.INSTANCE;

        comp.startReplaceGroup(-1546673815);
        boolean controllerChanged = comp.changedInstance(mapController);
        Object l2 = comp.rememberedValue();
        if (controllerChanged || l2 == empty) {
            l2 = new RideSetupLambda(mapController, null);
            comp.updateRememberedValue(l2);
        }
        Function2 setupLambda = (Function2) l2;
        comp.endReplaceGroup();

        // Keyed on Unit, so LaunchedEffect starts the setup coroutine once when this content
        // enters composition and does not restart it on recomposition.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(unit, setupLambda, comp, 0);

        // The state is read again here so the effect call receives the current ride value.
        BraveVanResponseSuccess rideData2 = (BraveVanResponseSuccess) stateRide.getValue();
        comp.startReplaceGroup(-1546667591);
        // The bitwise OR evaluates both checks, so both change records are updated even when the
        // first already reports a change.
        boolean navChanged = comp.changed(stateRide) | comp.changedInstance(navController);
        Object l3 = comp.rememberedValue();
        if (navChanged || l3 == empty) {
            l3 = new RideStateHandler(navController, stateRide, null);
            comp.updateRememberedValue(l3);
        }
        Function2 navectionLambda = (Function2) l3;
        comp.endReplaceGroup();

        // The ride data, ride view model and controller are passed along with the handler; the
        // handler reads the latest value from stateRide when it runs.
        app.compat.calls.Effects.LaunchedEffect(rideData2, rideState, navController, navectionLambda, comp);

        return unit;
    }
}
