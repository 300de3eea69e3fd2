/*
 * Reads the NavController from NavigationLocals.LocalBackStack and looks up the homeRoute back
 * stack entry. It gets a BookingViewModel2 for that entry through a Hilt factory and renders
 * CalendarScreen with a kind-0 BookingNavigationHandler as its event callback. The parent entry
 * and the handler are both remembered in the composition and rebuilt only when their inputs
 * change.
 */
package app.velnolia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer.Companion;
import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.hilt.navigation.compose.HiltViewModelKt;

import app.compat.calls.ViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.compose.animation.AnimatedContentScope;


import app.navigation.NavigationLocals;
import app.booking.ui.BookingViewModel2;
import app.ui.payment.RentCalendarKt;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Destination content for the calendar that shares BookingViewModel2 with the home route entry.
 */
public final class BookingScreenContent implements Function4 {
    public static final BookingScreenContent INSTANCE = new BookingScreenContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope scope = (AnimatedContentScope) obj;
        NavBackStackEntry entry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        ProvidableCompositionLocal navControllerLocal = NavigationLocals.LocalBackStack;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        NavController navController = (NavController) composerImpl.consume(navControllerLocal);
        // The homeRoute entry is fetched again only when the current entry changes or nothing is
        // remembered yet. NavController.getBackStackEntry throws IllegalArgumentException if
        // homeRoute is not on the back stack.
        composerImpl.startReplaceGroup(860987962);
        boolean changed = composerImpl.changed(entry);
        Object parent = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (changed || parent == empty) {
            parent = navController.getBackStackEntry("homeRoute");
            composerImpl.updateRememberedValue(parent);
        }
        NavBackStackEntry nestedParent = (NavBackStackEntry) parent;
        composerImpl.endReplaceGroup();
        // Each start-group call must stay paired with its end-group call in this nesting order,
        // since the keys identify these composition slots.
        composerImpl.startReplaceableGroup(1890788296);
        // With the homeRoute entry as the ViewModelStoreOwner, the view model outlives this
        // destination and is cleared only when homeRoute leaves the back stack.
        ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(nestedParent, composerImpl, 0);
        composerImpl.startReplaceableGroup(1729797275);
        CreationExtras extras = nestedParent != null ? nestedParent.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        BookingViewModel2 localViewModel = ViewModel.viewModel(BookingViewModel2.class, nestedParent, factory, extras, composerImpl);
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        BookingViewModel2 viewModel = (BookingViewModel2) localViewModel;
        composerImpl.startReplaceGroup(860996158);
        // The non-short-circuit | makes both change checks run on every pass. The handler is
        // rebuilt when either the view model or the NavController instance changes.
        boolean handlerChanged = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(navController);
        Object handler = composerImpl.rememberedValue();
        if (handlerChanged || handler == empty) {
            handler = new BookingNavigationHandler(viewModel, navController, 0);
            composerImpl.updateRememberedValue(handler);
        }
        Function1 viewModelActionHandler = (Function1) handler;
        composerImpl.endReplaceGroup();
        RentCalendarKt.CalendarScreen(null, viewModelActionHandler, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
