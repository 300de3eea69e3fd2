package app.ui.rentalselectlocation;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import app.ui.sheet.ComposeScope;

import app.booking.ui.RentViewModel;

import app.navigation.NavigationLocals;

import app.payment.RouteNavigationHandler;

import app.ui.components.BitmapViewModelKt;

import app.ui.payment.RentComposables;
import app.ui.payment.ViewModelKeyFactory;

import composition.Composer;
import composition.ComposerEmpty;
import composition.ComposerEmpty2;
import composition.ComposerImpl;

import decoding.ArgsDecoder;
import decoding.DecoderConfig;

import extras.CreationExtras;
import extras.EmptyCreationExtras;

import functions.ContentLambda;

import java.net.URLDecoder;

import kotlin.jvm.functions.Function1;

import navigation.NavBackStackEntry;
import navigation.NavController;

import tormevan.app.ui.screens.rentalselectlocation.RentSelectLocationArgs;

import stdlib.Unit;

import viewmodels.ViewModelKey;

/**
 * Destination for picking a rental location. It decodes the arguments, fetches a RentViewModel
 * scoped to the home route entry, and shows the location sheet.
 */
public final class RentSelectLocationDestination implements ContentLambda {
    public static final RentSelectLocationDestination INSTANCE = new RentSelectLocationDestination();

    @Override // functions.ContentLambda
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        try {
            ComposeScope composeScope = (ComposeScope) obj;
            NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
            Composer composer = (Composer) obj3;
            ((Number) obj4).intValue();
            Bundle arguments = navBackStackEntry.getArguments();
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startGroup(-2077109387);
            // The arguments are decoded once and remembered. Decoding runs again only on first
            // composition or when the bundle instance changes.
            boolean zChanged = composerImpl.changed(arguments);
            Object objNextGroupExtras = composerImpl.rememberedValue();
            ComposerEmpty composerEmpty = ComposerEmpty2.INSTANCE;
            if (zChanged || objNextGroupExtras == composerEmpty) {
                BaseBundle argumentsBundle = navBackStackEntry.getArguments();
                ArgsDecoder argsDecoder = new ArgsDecoder(new DecoderConfig(0));
                // The arguments arrive URL-encoded under "argumentPlaceholder". A missing key
                // throws, and the catch below rethrows it unchanged.
                String encodedArgs = argumentsBundle.getString("argumentPlaceholder");
                if (encodedArgs == null) {
                    throw new Throwable("argumentPlaceholder not set");
                }
                // URL-decode before parsing. For example, "%20" and "+" both become a space.
                String decodedArgs = URLDecoder.decode(encodedArgs, "utf-8");
                objNextGroupExtras = (RentSelectLocationArgs) argsDecoder.serializerFor(RentSelectLocationArgs.class).decode(decodedArgs);
                composerImpl.updateRememberedValue(objNextGroupExtras);
            }
            RentSelectLocationArgs args = (RentSelectLocationArgs) objNextGroupExtras;
            // Every startGroup or startReplaceGroup must be closed by endGroup in reverse order,
            // or the composer's group structure breaks.
            composerImpl.endGroup(false);
            NavController navController = (NavController) composerImpl.consume(NavigationLocals.LOCAL_NAV_CONTROLLER);
            composerImpl.startGroup(-2077102471);
            boolean zChanged2 = composerImpl.changed(navBackStackEntry);
            Object objNextGroupExtras2 = composerImpl.rememberedValue();
            if (zChanged2 || objNextGroupExtras2 == composerEmpty) {
                // The home route entry is looked up again only when this destination's entry
                // changes.
                objNextGroupExtras2 = navController.getBackStackEntry("homeRoute");
                composerImpl.updateRememberedValue(objNextGroupExtras2);
            }
            NavBackStackEntry backStackEntry = (NavBackStackEntry) objNextGroupExtras2;
            composerImpl.endGroup(false);
            composerImpl.startReplaceGroup(1890788296);
            // The view model is scoped to the home route entry, not to this destination's entry,
            // so all callers resolving through that entry get the same instance.
            ViewModelKey viewModelKeyCreateHiltViewModelFactory = ViewModelKeyFactory.createHiltViewModelFactory(backStackEntry, composerImpl);
            composerImpl.startReplaceGroup(1729797275);
            // A null entry falls back to empty creation extras.
            CreationExtras defaultViewModelCreationExtras = backStackEntry != null ? backStackEntry.getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
            ViewModel viewModelOfClass = BitmapViewModelKt.viewModelOfClass(RentViewModel.class, backStackEntry, viewModelKeyCreateHiltViewModelFactory, defaultViewModelCreationExtras, composerImpl);
            composerImpl.endGroup(false);
            composerImpl.endGroup(false);
            RentViewModel rentViewModel = (RentViewModel) viewModelOfClass;
            boolean zIsPickupLocation = args.isPickupLocation;
            composerImpl.startGroup(-2077090707);
            boolean zChanged3 = composerImpl.changedInstance(navController);
            Object objNextGroupExtras3 = composerImpl.rememberedValue();
            // The handler is rebuilt only when the NavController instance changes, so
            // LocationSheet receives the same callback across recompositions.
            if (zChanged3 || objNextGroupExtras3 == composerEmpty) {
                objNextGroupExtras3 = new RouteNavigationHandler(navController, 9);
                composerImpl.updateRememberedValue(objNextGroupExtras3);
            }
            Function1 onLocationSelected = (Function1) objNextGroupExtras3;
            composerImpl.endGroup(false);
            RentComposables.LocationSheet(zIsPickupLocation, rentViewModel, onLocationSelected, composerImpl, 0);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Every failure, checked ones included, is rethrown without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from URLDecoder) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
