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
import app.language.StringResolver;
import app.reservation.ReservationStateCollector;
import app.reservation.ReservationViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import tormevan.app.ui.screens.reservation.ReservationArgs;

public abstract class ReservationDialogKt {
    /**
     * Bit 1 of i says the caller supplied viewModel; otherwise it is resolved from the
     * LocalViewModelStoreOwner.
     */
    public static final void showReservationDialog(ReservationViewModel viewModel, Function1 event, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(1935668760);
        // Bit 2 is always forced on; event contributes 32 when changed, 16 when unchanged.
        int i2 = (i | 2) | (composerImpl.h(event) ? 32 : 16);
        ReservationViewModel reservationViewModel = viewModel;
        // Masking with 19 gives 18 only when event is unchanged, so the whole body can be skipped
        // if the composer allows.
        if ((i2 & 19) == 18 && composerImpl.C()) {
            composerImpl.P();
            reservationViewModel = viewModel;
        } else {
            composerImpl.R();
            // Resolves the view model on first composition or when defaults must be recomputed.
            if ((i & 1) == 0 || composerImpl.A()) {
                composerImpl.W(1890788296);
                ViewModelStoreOwner owner = W2.b.a(composerImpl);
                if (owner == null) throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");

                gg.g_2 key = O7.i4_2.b(owner, composerImpl);
                composerImpl.W(1729797275);
                // Owners without a default factory fall back to V2.a_2.b extras.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : V2.a_2.b;

                ViewModel viewModel2 = BitmapViewModelKt.viewModelOfClass(ReservationViewModel.class, owner, key, extras, composerImpl);
                composerImpl.p(false);
                composerImpl.p(false);
                reservationViewModel = (ReservationViewModel) viewModel2;
                // Clears the low flag bits once defaults are settled.
                i2 &= -15;
            } else {
                composerImpl.P();
                i2 &= -15;
            }
            composerImpl.q();
            D0.c1_2 strings = StateCollector.collectAsState(reservationViewModel.scope.getStrings(), composerImpl);

            StringResolver titleStrings = (StringResolver) strings.getValue();
            composerImpl.V(1614490551);
            boolean f = composerImpl.f(titleStrings);
            Object obj2 = composerImpl.L();
            D0.V_2 empty = D0.l_2.a;
            // Each string is looked up again only when its resolver changed or the slot is still
            // empty.
            if (f || obj2 == empty) {
                obj2 = ((StringResolver) strings.getValue()).get("alert.reserve.title");
                composerImpl.f0(obj2);
            }

            String str10 = (String) obj2;

            composerImpl.p(false);
            StringResolver descriptionStrings = (StringResolver) strings.getValue();
            composerImpl.V(1614493963);
            boolean f2 = composerImpl.f(descriptionStrings);


            Object obj3 = composerImpl.L();
            if (f2 || obj3 == empty) {
                String reserveStr = ((StringResolver) strings.getValue()).get("alert.reserve.description");

                ReservationArgs args = reservationViewModel.args;
                String vehicleName = args.vehicleName;
                // A missing vehicle name or minutes becomes an empty string, so formatting never
                // sees null.
                String nameFallback = vehicleName == null ? "" : vehicleName;
                Integer reservationMinutes = args.reservationMinutes;
                obj3 = O7.T3_2.b(reserveStr, nameFallback, reservationMinutes != null ? reservationMinutes : "");
                composerImpl.f0(obj3);
            }

            String str11 = (String) obj3;

            composerImpl.p(false);
            StringResolver submitStrings = (StringResolver) strings.getValue();
            composerImpl.V(1614501080);
            boolean f3 = composerImpl.f(submitStrings);
            Object obj4 = composerImpl.L();
            if (f3 || obj4 == empty) {
                obj4 = ((StringResolver) strings.getValue()).get("alert.reserve.submit");

                composerImpl.f0(obj4);
            }
            String str12 = (String) obj4;
            composerImpl.p(false);
            StringResolver closeStrings = (StringResolver) strings.getValue();
            composerImpl.V(1614504624);
            boolean f4 = composerImpl.f(closeStrings);
            Object obj5 = composerImpl.L();
            if (f4 || obj5 == empty) {
                obj5 = ((StringResolver) strings.getValue()).get("close.button");
                composerImpl.f0(obj5);
            }
            String str13 = (String) obj5;

            composerImpl.p(false);
            D0.c1_2 loadingStateVal = StateCollector.collectAsState(reservationViewModel.loadingState, composerImpl);
            composerImpl.V(1614510622);
            boolean changed = composerImpl.h(reservationViewModel);
            Object obj6 = composerImpl.L();
            // Callbacks are remembered per view model, so a new one yields fresh references.
            if (changed || obj6 == empty) {
                FunctionReferenceAdapter captureEnum3 = new FunctionReferenceAdapter(0, reservationViewModel, ReservationViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 24);
                composerImpl.f0(captureEnum3);

                obj6 = captureEnum3;
            }

            KFunction to10 = (KFunction) obj6;

            composerImpl.p(false);
            composerImpl.V(1614516163);
            boolean changed2 = composerImpl.h(reservationViewModel);
            Object obj8 = composerImpl.L();
            if (changed2 || obj8 == empty) {
                FunctionReferenceAdapter captureEnum4 = new FunctionReferenceAdapter(0, reservationViewModel, ReservationViewModel.class, "onPositiveButtonClick", "onPositiveButtonClick()V", 0, 25);
                composerImpl.f0(captureEnum4);

                obj8 = captureEnum4;
            }

            KFunction to11 = (KFunction) obj8;

            composerImpl.p(false);

            boolean booleanValue = ((Boolean) loadingStateVal.getValue()).booleanValue();

            composerImpl.V(1614520894);
            boolean changed3 = composerImpl.h(reservationViewModel);
            Object obj10 = composerImpl.L();
            if (changed3 || obj10 == empty) {
                FunctionReferenceAdapter captureEnum5 = new FunctionReferenceAdapter(0, reservationViewModel, ReservationViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 26);
                composerImpl.f0(captureEnum5);

                obj10 = captureEnum5;
            }

            KFunction to12 = (KFunction) obj10;

            composerImpl.p(false);
            // Dismiss and close both call onDismissRequest; only the submit button calls
            // onPositiveButtonClick.
            AlertDialog.show((Function0) to10, "⏱️", null, str10, 0L, str11, 0L, null, str13, (Function0) to12, str12,
                    (Function0) to11, 0L, booleanValue,
                    false, null, null, null, null, null, null, 0L, null, composerImpl, 48, 0, 0, 8376532);
            Lifecycle lifecycle = ((LifecycleOwner) composerImpl.k(
                    U2.h_2.a)).getLifecycle();

            composerImpl.V(1614525457);

            // (i2 & 112) == 32 means event changed, which also rebuilds the collector.
            boolean changedCapture2 = (composerImpl.h(reservationViewModel) | composerImpl.h(lifecycle)) | ((i2 & 112) == 32);
            Object obj13 = composerImpl.L();
            if (changedCapture2 || obj13 == empty) {
                obj13 = new ReservationStateCollector(reservationViewModel, lifecycle, event, null);
                composerImpl.f0(obj13);
            }

            Function2 function22 = (Function2) obj13;
            composerImpl.p(false);
            // The collector is keyed on lifecycle and view model, restarting when either changes.
            D0.d_2.i(lifecycle, reservationViewModel, function22, composerImpl);
        }


        D0.w0 scope = composerImpl.t();
        if (scope != null) {
            // Recomposition replays with the same arguments, including the original i.
            scope.d = new RestartLambda(reservationViewModel, event, i, 25);
        }

    }

    public static void requireInstance(k.d_2 callableMember) {
        if (!(callableMember instanceof k.d_2)) {
            throw new Bh.v_2(0);
        }
    }
}
