/*
 * Navigation content for the rent-select-location screen. It decodes the screen arguments from the
 * back-stack entry, finds the BookingViewModel2 scoped to the homeRoute entry, and renders
 * LocationSheet. Each derived value is kept in composer memory inside its own replace group and
 * recomputed only when its input changes or no value is stored yet. The arguments arrive as a
 * URL-encoded JSON string under one bundle key and are parsed with Moshi. Every exception, checked
 * or not, leaves through sneakyThrow.
 */
package app.ui.rentalselectlocation;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import androidx.compose.animation.AnimatedContentScope;

import app.booking.ui.BookingViewModel2;

import app.navigation.NavigationLocals;

import app.payment.RouteNavigationHandler;

import app.ui.payment.RentComposables;
import app.ui.payment.ViewModelKeyFactory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.squareup.moshi.Moshi;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function4;

import java.net.URLDecoder;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import tormevan.app.ui.screens.rentalselectlocation.RentSelectLocationArgs;

import kotlin.Unit;

import androidx.lifecycle.ViewModelProvider;

public final class RentSelectLocationDestination implements Function4 {
    public static final RentSelectLocationDestination INSTANCE = new RentSelectLocationDestination();

    @Override // functions.ContentLambda
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        try {
            AnimatedContentScope composeScope = (AnimatedContentScope) obj;
            NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
            Composer composer = (Composer) obj3;
            ((Number) obj4).intValue();
            Bundle arguments = navBackStackEntry.getArguments();
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The parsed arguments are remembered per bundle, so URL-decoding and JSON parsing run
            // again only when the arguments bundle changes.
            composerImpl.startReplaceGroup(-2077109387);
            boolean zChanged = composerImpl.changed(arguments);
            Object objNextGroupExtras = composerImpl.rememberedValue();
            Object composerEmpty = Composer.Companion.getEmpty();
            // Recomputes when the bundle changed, or when the slot still holds the empty sentinel,
            // as on first composition.
            if (zChanged || objNextGroupExtras == composerEmpty) {
                BaseBundle argumentsBundle = navBackStackEntry.getArguments();
                Moshi.Builder argsDecoder = new Moshi.Builder();
                // The key holds URL-encoded JSON; if it is missing, the whole composition fails
                // with a plain Throwable.
                String encodedArgs = argumentsBundle.getString("argumentPlaceholder");
                if (encodedArgs == null) {
                    throw new Throwable("argumentPlaceholder not set");
                }
                // URL-decoding as UTF-8 has to come before parsing, because the stored JSON is
                // percent-encoded.
                String decodedArgs = URLDecoder.decode(encodedArgs, "utf-8");
                // Builds a Moshi instance and adapter for each recompute and stores the parsed
                // result in the remembered slot.
                objNextGroupExtras = (RentSelectLocationArgs) argsDecoder.build().adapter(RentSelectLocationArgs.class).fromJson(decodedArgs);
                composerImpl.updateRememberedValue(objNextGroupExtras);
            }
            RentSelectLocationArgs args = (RentSelectLocationArgs) objNextGroupExtras;
            // Every startReplaceGroup must be closed by endReplaceGroup in reverse order,
            // or the composer's group structure breaks.
            composerImpl.endReplaceGroup();
            // Read from the composition local outside any remembered group, so the NavController
            // is looked up on every composition.
            NavController navController = (NavController) composerImpl.consume(NavigationLocals.LocalBackStack);
            composerImpl.startReplaceGroup(-2077102471);
            boolean zChanged2 = composerImpl.changed(navBackStackEntry);
            Object objNextGroupExtras2 = composerImpl.rememberedValue();
            if (zChanged2 || objNextGroupExtras2 == composerEmpty) {
                // The view model's owner is the homeRoute entry rather than this destination's
                // entry, so this screen shares BookingViewModel2 with that route; the lookup is
                // redone when this screen's entry changes.
                objNextGroupExtras2 = navController.getBackStackEntry("homeRoute");
                composerImpl.updateRememberedValue(objNextGroupExtras2);
            }
            NavBackStackEntry backStackEntry = (NavBackStackEntry) objNextGroupExtras2;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(1890788296);
            // The factory and the creation extras both come from the homeRoute entry, so the view
            // model is created against that owner.
            ViewModelProvider.Factory viewModelKeyCreateHiltViewModelFactory = ViewModelKeyFactory.create(backStackEntry, composerImpl);
            composerImpl.startReplaceGroup(1729797275);
            // Falls back to CreationExtras.Empty when no entry is present.
            CreationExtras defaultViewModelCreationExtras = backStackEntry != null ? backStackEntry.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            ViewModel viewModelOfClass = app.compat.calls.ViewModel.viewModel(BookingViewModel2.class, backStackEntry, viewModelKeyCreateHiltViewModelFactory, defaultViewModelCreationExtras, composerImpl);
            // Closes the inner group and then the outer one, the reverse of the two starts above.
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
            BookingViewModel2 rentViewModel = (BookingViewModel2) viewModelOfClass;
            boolean zIsPickupLocation = args.getPickupLocation();
            composerImpl.startReplaceGroup(-2077090707);
            // changedInstance compares by identity, so the handler is rebuilt only when a
            // different NavController instance arrives.
            boolean zChanged3 = composerImpl.changedInstance(navController);
            Object objNextGroupExtras3 = composerImpl.rememberedValue();
            if (zChanged3 || objNextGroupExtras3 == composerEmpty) {
                // Built with navController and the selector value 9, and passed to LocationSheet
                // as its Function1 argument.
                objNextGroupExtras3 = new RouteNavigationHandler(navController, 9);
                composerImpl.updateRememberedValue(objNextGroupExtras3);
            }
            Function1 onLocationSelected = (Function1) objNextGroupExtras3;
            composerImpl.endReplaceGroup();
            RentComposables.LocationSheet(zIsPickupLocation, rentViewModel, onLocationSelected, composerImpl, 0);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Also carries the missing-argument Throwable and any URLDecoder exception out
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from URLDecoder) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as it is and
        // the declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
