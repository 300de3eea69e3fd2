/*
 * Composable content for four kinds of navigation destination, chosen by kind. 0 shows the rental
 * availability payment screen, 1 the reservation dialog, 2 the legal documents dialog, and any
 * other value the vehicle actions screen. Each branch remembers a RouteNavigationHandler built
 * from the NavController, so the callback object survives recomposition and is rebuilt only when
 * the controller instance changes. The default branch also looks up the homeRoute back stack entry
 * and gets the SharingViewModel scoped to it, so the vehicle actions screen uses that entry's view
 * model rather than one of its own.
 */
package rent;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;

import app.ui.components.ReservationDialogKt;

import app.core.MoreVehicleActionsUi;
import app.profile.LegalDocsDialog;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.CreationExtras.Empty;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.functions.Function1;

import app.map2.SharingViewModel;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import app.ui.payment.RentalAvailabilityPaymentKt;
import app.ui.payment.ViewModelKeyFactory;

import app.payment.RouteNavigationHandler;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.ComposerImpl;

import androidx.lifecycle.ViewModelProvider;

public final class ScreenRouter implements Function3 {
    /**
     * Picks the branch in invoke; it is final, so one ScreenRouter always draws the same
     * destination.
     */
    public final int kind;
    /**
     * Used to build each branch's navigation callback and, in the default branch, to find the home
     * route entry.
     */
    public final NavController navController;

    public ScreenRouter(NavController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object entry, Object composerValue, Object flags) {
        // Every branch casts the back stack entry, but only the default one uses it; the flags
        // argument is unboxed and ignored.
        switch (this.kind) {
            case 0:
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entry;
                Composer composer = (Composer) composerValue;
                ((Number) flags).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Each branch opens its own replace group with its own key, so the composer keeps
                // each branch's remembered callback apart.
                composerImpl.startReplaceGroup(-1354458006);
                NavController navController = this.navController;
                boolean changed = composerImpl.changedInstance(navController);
                Object remembered = composerImpl.rememberedValue();
                // First composition finds the slot empty and creates the handler; later
                // recompositions reuse it unless the NavController instance differs.
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new RouteNavigationHandler(navController, 8);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function1 function1 = (Function1) remembered;
                composerImpl.endReplaceGroup();
                RentalAvailabilityPaymentKt.RentalAvailabilityScreen(function1, null, composerImpl, 0);
                return Unit.INSTANCE;
            case 1:
                NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) entry;
                Composer composer2 = (Composer) composerValue;
                ((Number) flags).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                composerImpl2.startReplaceGroup(1370436237);
                NavController navController2 = this.navController;
                boolean changed2 = composerImpl2.changedInstance(navController2);
                Object remembered2 = composerImpl2.rememberedValue();
                if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                    remembered2 = new RouteNavigationHandler(navController2, 10);
                    composerImpl2.updateRememberedValue(remembered2);
                }
                Function1 function12 = (Function1) remembered2;
                composerImpl2.endReplaceGroup();
                ReservationDialogKt.showReservationDialog(null, function12, composerImpl2, 0);
                return Unit.INSTANCE;
            case 2:
                NavBackStackEntry navBackStackEntry3 = (NavBackStackEntry) entry;
                Composer composer3 = (Composer) composerValue;
                ((Number) flags).intValue();
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                composerImpl3.startReplaceGroup(-892136418);
                NavController navController3 = this.navController;
                boolean changed3 = composerImpl3.changedInstance(navController3);
                Object remembered3 = composerImpl3.rememberedValue();
                if (changed3 || remembered3 == Composer.Companion.getEmpty()) {
                    remembered3 = new RouteNavigationHandler(navController3, 16);
                    composerImpl3.updateRememberedValue(remembered3);
                }
                Function1 function13 = (Function1) remembered3;
                composerImpl3.endReplaceGroup();
                LegalDocsDialog.LegalDialog(function13, null, composerImpl3, 0);
                return Unit.INSTANCE;
            default:
                NavBackStackEntry navBackStackEntry4 = (NavBackStackEntry) entry;
                Composer composer4 = (Composer) composerValue;
                ((Number) flags).intValue();
                ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                composerImpl4.startReplaceGroup(-2017136486);
                // Keyed with changed on the current entry rather than changedInstance, so the home
                // entry lookup is redone whenever the incoming entry is not equal to the last one.
                boolean changed4 = composerImpl4.changed(navBackStackEntry4);
                Object remembered4 = composerImpl4.rememberedValue();
                Object composerEmpty = Composer.Companion.getEmpty();
                NavController navController4 = this.navController;
                if (changed4 || remembered4 == composerEmpty) {
                    // getBackStackEntry throws IllegalArgumentException when no homeRoute entry is
                    // on the back stack, so this destination must be opened with the home route
                    // beneath it.
                    remembered4 = navController4.getBackStackEntry("homeRoute");
                    composerImpl4.updateRememberedValue(remembered4);
                }
                NavBackStackEntry navBackStackEntry5 = (NavBackStackEntry) remembered4;
                composerImpl4.endReplaceGroup();
                // The two replaceable groups opened here are closed in reverse order right after
                // the view model call; unmatched start and end calls would corrupt the composer's
                // group nesting.
                composerImpl4.startReplaceableGroup(1890788296);
                ViewModelProvider.Factory viewModelKey = ViewModelKeyFactory.create(navBackStackEntry5, composerImpl4);
                composerImpl4.startReplaceableGroup(1729797275);
                // The entry comes from getBackStackEntry, so the Empty fallback is used only if
                // that lookup yielded null.
                CreationExtras defaultViewModelCreationExtras = navBackStackEntry5 != null ? navBackStackEntry5.getDefaultViewModelCreationExtras() : Empty.INSTANCE;
                // Scoping to the home entry, not the current one, returns the SharingViewModel
                // held by the home entry's store, so it lives as long as that entry and is shared
                // with anything else scoped to it.
                ViewModel viewModelOfClass = app.compat.calls.ViewModel.viewModel(SharingViewModel.class, navBackStackEntry5, viewModelKey, defaultViewModelCreationExtras, composerImpl4);
                composerImpl4.endReplaceableGroup();
                composerImpl4.endReplaceableGroup();
                SharingViewModel sharingViewModel = (SharingViewModel) viewModelOfClass;
                composerImpl4.startReplaceGroup(-2017126437);
                boolean changed5 = composerImpl4.changedInstance(navController4);
                Object remembered5 = composerImpl4.rememberedValue();
                // This slot keys only on the NavController, apart from the entry key used for the
                // home lookup, so a new entry alone does not rebuild the callback.
                if (changed5 || remembered5 == composerEmpty) {
                    remembered5 = new RouteNavigationHandler(navController4, 18);
                    composerImpl4.updateRememberedValue(remembered5);
                }
                Function1 function14 = (Function1) remembered5;
                composerImpl4.endReplaceGroup();
                // The remembered home-scoped view model and callback are passed together, with
                // null for the second argument.
                MoreVehicleActionsUi.VehicleActionsScreen(sharingViewModel, null, function14, composerImpl4, 0);
                return Unit.INSTANCE;
        }
    }
}
