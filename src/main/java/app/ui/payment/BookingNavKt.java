package app.ui.payment;

import O7.i4_2;
import O7.z_2;
import app.ui.language.ActionDispatcher;
import components.AppAlertDialog;
import app.continuations.DispatchFunction;
import localization.StringResolver;
import rentalcancel.CancelBookingViewModel;
import app.theme2.Palette;
import app.ui.util.SystemBarsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class BookingNavKt {

    /**
     * Registers a composable destination under the route. Bit 2 of the mask means the caller
     * omitted the argument list, so an empty list is used instead.
     */
    public static void addDestination(f4.D_2 navGraphBuilder, String route, List list, L0.b composableLambda, int mask) {
        Iterable emptyList = ah.w_2.a;
        List arguments = (mask & 2) != 0 ? (List) emptyList : list;
        f4.X_2 registry = navGraphBuilder.f;
        h4.i_2 composeNavigator = (h4.i_2) registry.b(z_2.b(h4.i_2.class));
        h4.j_2 builder = new h4.j_2(composeNavigator, route, composableLambda);
        // Each argument pair is stored by name in a map, so a later pair with the same name
        // replaces an earlier one.
        Iterator it = arguments.iterator();
        while (it.hasNext()) {
            f4.f_2 navArgumentPair = (f4.f_2) it.next();
            ((LinkedHashMap) builder.c).put(navArgumentPair.a, navArgumentPair.b);
        }
        // The deep-link loop walks the shared empty list, so no deep links are ever added here.
        Iterator it2 = emptyList.iterator();
        while (it2.hasNext()) {
            f4.w_2 navDeepLink = (f4.w_2) it2.next();
            ((ArrayList) builder.d).add(navDeepLink);
        }
        // All four transition slots are cleared, so this destination never has its own
        // transitions.
        builder.h = null;
        builder.i = null;
        builder.j = null;
        builder.k = null;
        navGraphBuilder.h(builder);
    }

    /**
     * Like addDestination, but with transitions. Mask bits: 2 means an empty argument list, 8 and
     * 16 mean no enter or exit transition, 32 and 64 mean the pop transitions reuse enter and
     * exit.
     */
    public static void addDestinationWithTransitions(f4.D_2 navGraphBuilder, String route, List arguments, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, ph.f_2 contentLambda, int mask) {
        Iterable emptyList = ah.w_2.a;
        if ((mask & 2) != 0) {
            arguments = (List) emptyList;
        }
        if ((mask & 8) != 0) {
            enterTransition = null;
        }
        if ((mask & 16) != 0) {
            exitTransition = null;
        }
        // These checks must come after the enter and exit defaults, so that a pop transition
        // copies the already-nulled value. For example, a mask of 8|32 leaves both the enter and
        // pop-enter transitions null.
        if ((mask & 32) != 0) {
            popEnterTransition = enterTransition;
        }
        if ((mask & 64) != 0) {
            popExitTransition = exitTransition;
        }
        f4.X_2 registry = navGraphBuilder.f;
        h4.i_2 composeNavigator = (h4.i_2) registry.b(z_2.b(h4.i_2.class));
        h4.j_2 builder = new h4.j_2(composeNavigator, route, contentLambda);
        Iterator it = arguments.iterator();
        while (it.hasNext()) {
            f4.f_2 navArgumentPair = (f4.f_2) it.next();
            ((LinkedHashMap) builder.c).put(navArgumentPair.a, navArgumentPair.b);
        }
        Iterator it2 = emptyList.iterator();
        while (it2.hasNext()) {
            f4.w_2 navDeepLink = (f4.w_2) it2.next();
            ((ArrayList) builder.d).add(navDeepLink);
        }
        builder.h = enterTransition;
        builder.i = exitTransition;
        builder.j = popEnterTransition;
        builder.k = popExitTransition;
        navGraphBuilder.h(builder);
    }

    /**
     * Registers a dialog destination with fixed dialog properties and no arguments or deep links.
     */
    public static void addDialogDestination(f4.D_2 navGraphBuilder, String route, ph.e_2 content) {
        O1.q_2 dialogProperties = new O1.q_2(7);
        f4.X_2 registry = navGraphBuilder.f;
        h4.n dialogNavigator = (h4.n) registry.b(z_2.b(h4.n.class));
        O4.f_2 dialogDestination = new h4.o_2(dialogNavigator, route, dialogProperties, content);
        Iterator it = ah.v_2.a;
        while (it.hasNext()) {
            f4.f_2 navArgumentPair = (f4.f_2) it.next();
            ((LinkedHashMap) dialogDestination.c).put(navArgumentPair.a, navArgumentPair.b);
        }
        // This loop reuses the same iterator as the loop above, which has already been drained, so
        // it never runs.
        while (it.hasNext()) {
            f4.w_2 navDeepLink = (f4.w_2) it.next();
            ((ArrayList) dialogDestination.d).add(navDeepLink);
        }
        navGraphBuilder.h(dialogDestination);
    }

    /**
     * Shows the cancel-booking confirmation dialog. The view model is resolved from the nearest
     * ViewModelStoreOwner unless the caller's flags say the passed one is still valid.
     */
    public static final void CancelBookingAlert(CancelBookingViewModel cancelBookingViewModel, D0.m_2 composer, int changedFlags) {
        D0.q_2 composerImpl = (D0.q_2) composer;
        composerImpl.X(216639239);
        CancelBookingViewModel viewModel;
        // If nothing changed and the composer can skip, the previous output is kept and the given
        // view model is used unchanged.
        if (((changedFlags | 2) & 3) == 2 && composerImpl.C()) {
            composerImpl.P();
            viewModel = cancelBookingViewModel;
        } else {
            composerImpl.R();
            if ((changedFlags & 1) != 0 && !composerImpl.A()) {
                composerImpl.P();
                viewModel = cancelBookingViewModel;
            } else {
                composerImpl.W(1890788296);
                androidx.lifecycle.B0_2 owner = W2.b.a(composerImpl);
                // Without a store owner there is nowhere to scope the view model, so composition
                // fails here.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                gg.g_2 factory = i4_2.b(owner, composerImpl);
                composerImpl.W(1729797275);
                // Owners that supply default creation extras pass them on; any other owner gets
                // the empty extras.
                V2.c_2 extras = owner instanceof androidx.lifecycle.r_2
                        ? ((androidx.lifecycle.r_2) owner).getDefaultViewModelCreationExtras() : V2.a_2.b;
                androidx.lifecycle.w0 created = P7.L3_2.c(CancelBookingViewModel.class, owner, factory, extras, composerImpl);
                composerImpl.p(false);
                composerImpl.p(false);
                viewModel = (CancelBookingViewModel) created;
            }
            composerImpl.q();
            D0.c1_2 strings = P7.H2_2.d(viewModel.rentalRepository.getStrings(), composerImpl);
            String title = SystemBarsKt.resolveString((StringResolver) strings.getValue(), "alert.booking.cancel.title", composerImpl);
            String message = SystemBarsKt.resolveString((StringResolver) strings.getValue(), "alert.booking.cancel.message", composerImpl);
            String cancelButton = SystemBarsKt.resolveString((StringResolver) strings.getValue(), "alert.booking.cancel.button", composerImpl);
            String closeButton = SystemBarsKt.resolveString((StringResolver) strings.getValue(), "close.button", composerImpl);
            D0.c1_2 loading = P7.H2_2.d(viewModel.loadingState, composerImpl);
            // Each click handler is remembered and rebuilt only when the view model instance
            // changes, so recomposition does not allocate new lambdas.
            composerImpl.V(-213303835);
            boolean positiveChanged = composerImpl.h(viewModel);
            Object positiveRemembered = composerImpl.L();
            D0.V_2 composerEmpty = D0.l_2.a;
            if (positiveChanged || positiveRemembered == composerEmpty) {
                ActionDispatcher dispatcher = new ActionDispatcher(0, viewModel, CancelBookingViewModel.class, "onPositiveButtonClick", "onPositiveButtonClick()V", 0, 21);
                composerImpl.f0(dispatcher);
                positiveRemembered = dispatcher;
            }
            wh.e_2 onPositiveButtonClick = (wh.e_2) positiveRemembered;
            composerImpl.p(false);
            boolean booleanValue = (Boolean) loading.getValue();
            long amber = Palette.amber;
            composerImpl.V(-213297408);
            boolean closeChanged = composerImpl.h(viewModel);
            Object closeRemembered = composerImpl.L();
            // The close button and the outside-dismiss action both call onDismissRequest, but each
            // keeps its own remembered slot.
            if (closeChanged || closeRemembered == composerEmpty) {
                ActionDispatcher dispatcher = new ActionDispatcher(0, viewModel, CancelBookingViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 22);
                composerImpl.f0(dispatcher);
                closeRemembered = dispatcher;
            }
            wh.e_2 onCloseClick = (wh.e_2) closeRemembered;
            composerImpl.p(false);
            composerImpl.V(-213295616);
            boolean dismissChanged = composerImpl.h(viewModel);
            Object dismissRemembered = composerImpl.L();
            if (dismissChanged || dismissRemembered == composerEmpty) {
                ActionDispatcher dispatcher = new ActionDispatcher(0, viewModel, CancelBookingViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 23);
                composerImpl.f0(dispatcher);
                dismissRemembered = dispatcher;
            }
            wh.e_2 onDismissRequest = (wh.e_2) dismissRemembered;
            composerImpl.p(false);
            AppAlertDialog.show((ph.a_2) onDismissRequest, null, null, title, 0L, message, 0L, null, closeButton, (ph.a_2) onCloseClick, cancelButton, (ph.a_2) onPositiveButtonClick, amber,
                    booleanValue, false, null, null, null, null, null, null, 0L, null, composerImpl, 0, 0, 0, 8372438);
        }
        // The restart scope captures the resolved view model, so a recomposition reuses it instead
        // of resolving it again.
        D0.w0 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new DispatchFunction(changedFlags, 17, viewModel);
        }
    }
}
