package app.velnolia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import D0.V_2;
import androidx.compose.runtime.ProvidableCompositionLocal;

import O7.i4_2;

import P7.L3_2;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.ui.sheet.i_2;

import androidx.lifecycle.ViewModel;

import app.navigation.NavigationLocals;
import app.booking.ui.BookingViewModel2;
import app.ui.payment.RentCalendarKt;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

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
        i_2 scope = (i_2) obj;
        NavBackStackEntry entry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        ProvidableCompositionLocal navControllerLocal = NavigationLocals.LocalBackStack;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        NavController navController = (NavController) composerImpl.k(navControllerLocal);
        composerImpl.V(860987962);
        boolean changed = composerImpl.f(entry);
        Object parent = composerImpl.L();
        V_2 empty = D0.l_2.a;
        // Finds the home route entry again only when the entry changes or on the first
        // composition, and stores it in the composer.
        if (changed || parent == empty) {
            parent = navController.h("homeRoute");
            composerImpl.f0(parent);
        }
        NavBackStackEntry nestedParent = (NavBackStackEntry) parent;
        composerImpl.p(false);
        composerImpl.W(1890788296);
        HiltViewModelFactory factory = i4_2.b(nestedParent, composerImpl);
        composerImpl.W(1729797275);
        // With no parent entry, falls back to the default creation extras.
        CreationExtras extras = nestedParent != null ? nestedParent.getDefaultViewModelCreationExtras() : V2.a_2.b;
        ViewModel localViewModel = L3_2.c(BookingViewModel2.class, nestedParent, factory, extras, composerImpl);
        composerImpl.p(false);
        composerImpl.p(false);
        BookingViewModel2 viewModel = (BookingViewModel2) localViewModel;
        composerImpl.V(860996158);
        // The handler is rebuilt only when the view model or the nav controller changes, which
        // keeps the callback identity stable between recompositions.
        boolean handlerChanged = composerImpl.h(viewModel) | composerImpl.h(navController);
        Object handler = composerImpl.L();
        if (handlerChanged || handler == empty) {
            handler = new BookingNavigationHandler(viewModel, navController, 0);
            composerImpl.f0(handler);
        }
        Function1 viewModelActionHandler = (Function1) handler;
        composerImpl.p(false);
        RentCalendarKt.CalendarScreen(null, viewModelActionHandler, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
