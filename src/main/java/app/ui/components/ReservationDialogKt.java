/*
 * Shows the reservation alert as a Compose function written out as raw composer calls. It fetches
 * a ReservationViewModel from the current ViewModelStoreOwner when defaults are needed, collects
 * the view model's string resolver and loading state, and remembers the title, description, submit
 * and close texts along with three callbacks bound to the view model. All of these go to
 * AlertDialog.show. An effect keyed on the lifecycle and the view model then runs a
 * ReservationStateCollector that receives event.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.functions.FunctionReferenceAdapter;
import app.lambdas.RestartLambda;
import app.ui.StringResolver;
import app.reservation.ReservationStateCollector;
import app.reservation.ReservationViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import tormevan.app.ui.screens.reservation.ReservationArgs;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelProvider;
import app.compat.calls.Effects;
import app.compat.calls.LocalViewModelStoreOwner;
import app.ui.payment.SepaMandateDialogs;
import app.ui.payment.ViewModelKeyFactory;

public abstract class ReservationDialogKt {
    public static final void showReservationDialog(ReservationViewModel viewModel, Function1 event, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1935668760);
        // Builds the change mask: event adds 32 when composerImpl.changedInstance(event) is true
        // and 16 otherwise, and 2 is always set.
        int i2 = (i | 2) | (composerImpl.changedInstance(event) ? 32 : 16);
        ReservationViewModel reservationViewModel = viewModel;
        // For example, i = 0 with event unchanged gives i2 = 2 | 16 = 18, and 18 & 19 = 18, so the
        // body is skipped if the composer is skipping; any i with bit 0 set fails this test.
        if ((i2 & 19) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            reservationViewModel = viewModel;
        } else {
            composerImpl.startDefaults();
            // A view model is fetched when bit 0 of i is clear or the defaults are invalid;
            // otherwise the viewModel argument stands.
            if ((i & 1) == 0 || composerImpl.getDefaultsInvalid()) {
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composerImpl);
                // Without a store owner the view model has nowhere to be scoped, so composition
                // fails here.
                if (owner == null) throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");

                ViewModelProvider.Factory key = ViewModelKeyFactory.create(owner, composerImpl);
                composerImpl.startReplaceableGroup(1729797275);
                // Owners that have a default factory supply their own creation extras; all other
                // owners get CreationExtras.Empty.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;

                ViewModel viewModel2 = app.compat.calls.ViewModel.viewModel(ReservationViewModel.class, owner, key, extras, composerImpl);
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                reservationViewModel = (ReservationViewModel) viewModel2;
                // -15 is ...11110001 in binary, so this clears the values 2, 4 and 8 from i2 and
                // leaves bit 0 and bits 4 and up in place.
                i2 &= -15;
            } else {
                composerImpl.skipToGroupEnd();
                i2 &= -15;
            }
            composerImpl.endDefaults();
            // The resolver arrives as Compose state, so a new resolver causes recomposition, and
            // the remembered texts below are rebuilt from it.
            State strings = StateCollector.collectAsState(reservationViewModel.getScope().observe(), composerImpl);

            StringResolver titleStrings = (StringResolver) strings.getValue();
            composerImpl.startReplaceGroup(1614490551);
            boolean f = composerImpl.changed(titleStrings);
            Object obj2 = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Each text is cached in its own composer slot and recomputed only when the resolver
            // object changed or the slot is empty.
            if (f || obj2 == empty) {
                obj2 = ((StringResolver) strings.getValue()).getString("alert.reserve.title");
                composerImpl.updateRememberedValue(obj2);
            }

            String str10 = (String) obj2;

            composerImpl.endReplaceGroup();
            StringResolver descriptionStrings = (StringResolver) strings.getValue();
            composerImpl.startReplaceGroup(1614493963);
            boolean f2 = composerImpl.changed(descriptionStrings);


            Object obj3 = composerImpl.rememberedValue();
            if (f2 || obj3 == empty) {
                String reserveStr = ((StringResolver) strings.getValue()).getString("alert.reserve.description");

                ReservationArgs args = reservationViewModel.getArgs();
                String vehicleName = args.getVehicleName();
                // A missing vehicle name or reservation length becomes an empty string, so
                // formatSafely never receives null for either argument; for example, a null name
                // with 15 minutes passes "" and 15.
                String nameFallback = vehicleName == null ? "" : vehicleName;
                Integer reservationMinutes = args.getReservationMinutes();
                obj3 = SepaMandateDialogs.formatSafely(reserveStr, nameFallback, reservationMinutes != null ? reservationMinutes : "");
                composerImpl.updateRememberedValue(obj3);
            }

            String str11 = (String) obj3;

            composerImpl.endReplaceGroup();
            StringResolver submitStrings = (StringResolver) strings.getValue();
            composerImpl.startReplaceGroup(1614501080);
            boolean f3 = composerImpl.changed(submitStrings);
            Object obj4 = composerImpl.rememberedValue();
            if (f3 || obj4 == empty) {
                obj4 = ((StringResolver) strings.getValue()).getString("alert.reserve.submit");

                composerImpl.updateRememberedValue(obj4);
            }
            String str12 = (String) obj4;
            composerImpl.endReplaceGroup();
            StringResolver closeStrings = (StringResolver) strings.getValue();
            composerImpl.startReplaceGroup(1614504624);
            boolean f4 = composerImpl.changed(closeStrings);
            Object obj5 = composerImpl.rememberedValue();
            if (f4 || obj5 == empty) {
                obj5 = ((StringResolver) strings.getValue()).getString("close.button");
                composerImpl.updateRememberedValue(obj5);
            }
            String str13 = (String) obj5;

            composerImpl.endReplaceGroup();
            State loadingStateVal = StateCollector.collectAsState(reservationViewModel.getLoadingState(), composerImpl);
            composerImpl.startReplaceGroup(1614510622);
            boolean changed = composerImpl.changedInstance(reservationViewModel);
            Object obj6 = composerImpl.rememberedValue();
            // Each callback reference is rebuilt only when the view model instance changes, so
            // AlertDialog gets the same objects across recompositions while the view model stays
            // the same.
            if (changed || obj6 == empty) {
                FunctionReferenceAdapter captureEnum3 = new FunctionReferenceAdapter(0, reservationViewModel, ReservationViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 24);
                composerImpl.updateRememberedValue(captureEnum3);

                obj6 = captureEnum3;
            }

            KFunction to10 = (KFunction) obj6;

            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(1614516163);
            boolean changed2 = composerImpl.changedInstance(reservationViewModel);
            Object obj8 = composerImpl.rememberedValue();
            if (changed2 || obj8 == empty) {
                FunctionReferenceAdapter captureEnum4 = new FunctionReferenceAdapter(0, reservationViewModel, ReservationViewModel.class, "onPositiveButtonClick", "onPositiveButtonClick()V", 0, 25);
                composerImpl.updateRememberedValue(captureEnum4);

                obj8 = captureEnum4;
            }

            KFunction to11 = (KFunction) obj8;

            composerImpl.endReplaceGroup();

            boolean booleanValue = ((Boolean) loadingStateVal.getValue()).booleanValue();

            composerImpl.startReplaceGroup(1614520894);
            boolean changed3 = composerImpl.changedInstance(reservationViewModel);
            Object obj10 = composerImpl.rememberedValue();
            if (changed3 || obj10 == empty) {
                // A second onDismissRequest reference, separate from the one passed as the first
                // argument of AlertDialog.show.
                FunctionReferenceAdapter captureEnum5 = new FunctionReferenceAdapter(0, reservationViewModel, ReservationViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 26);
                composerImpl.updateRememberedValue(captureEnum5);

                obj10 = captureEnum5;
            }

            KFunction to12 = (KFunction) obj10;

            composerImpl.endReplaceGroup();
            // Passes the close label followed by the second dismiss reference, then the submit
            // label followed by the positive-click reference; booleanValue carries the current
            // loading flag.
            AlertDialog.show((Function0) to10, "⏱️", null, str10, 0L, str11, 0L, null, str13, (Function0) to12, str12,
                    (Function0) to11, 0L, booleanValue,
                    false, null, null, null, null, null, null, 0L, null, composerImpl, 48, 0, 0, 8376532);
            // Uses the lifecycle of the LifecycleOwner provided at this point in the composition.
            Lifecycle lifecycle = ((LifecycleOwner) composerImpl.consume(
                    androidx.lifecycle.compose.LocalLifecycleOwnerKt.getLocalLifecycleOwner())).getLifecycle();

            composerImpl.startReplaceGroup(1614525457);

            // (i2 & 112) == 32 holds when event was marked changed, for example i2 = 2 | 32 = 34,
            // so a new event also rebuilds the collector, as does a change of view model or
            // lifecycle.
            boolean changedCapture2 = (composerImpl.changedInstance(reservationViewModel) | composerImpl.changedInstance(lifecycle)) | ((i2 & 112) == 32);
            Object obj13 = composerImpl.rememberedValue();
            if (changedCapture2 || obj13 == empty) {
                obj13 = new ReservationStateCollector(reservationViewModel, lifecycle, event, null);
                composerImpl.updateRememberedValue(obj13);
            }

            Function2 function22 = (Function2) obj13;
            composerImpl.endReplaceGroup();
            // Runs the remembered collector as an effect keyed on the lifecycle and the view
            // model.
            Effects.LaunchedEffect(lifecycle, reservationViewModel, function22, composerImpl);
        }


        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the resolved view model together with event and the
            // original i.
            scope.updateScope(new RestartLambda(reservationViewModel, event, i, 25));
        }

    }

    /**
     * Because the parameter is already typed KFunction, only a null argument reaches the
     * NoWhenBranchMatchedException.
     */
    public static void requireInstance(KFunction callableMember) {
        if (!(callableMember instanceof KFunction)) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
