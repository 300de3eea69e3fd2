package app.logging;

import D0.V_2;
import androidx.compose.runtime.State;
import D0.l_2;
import androidx.compose.runtime.Composer;
import D0.q_2;

import O7.i4_2;

import P7.H2_2;
import P7.L3_2;

import app.ui.components.AlertDialog;

import app.renlalor.RouteActionInvoker;

import app.ui.util.SystemBarsKt;

import app.ui.corporate.DispatchLambda;

import app.referral.ReferralViewModel;

import app.theme2.Palette;

import gg.g_2;

import Lk.StringResolver;

import androidx.lifecycle.B0_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.w0;

public abstract class DeleteCustomerDialogs {

    public static final int DEFAULT_FLAG = 0;

    public static boolean debugEnabled;

    public static CallerResolver callerResolver;

    public static final void DeleteCustomerDialog(ReferralViewModel viewModel, Composer composer, int changed) {
        q_2 composerImpl = (q_2) composer;
        composerImpl.X(-1106378907);
        ReferralViewModel viewModel3;
        // When no inputs changed and the composer allows skipping, the body is skipped and the
        // passed view model is kept.
        if (((changed | 2) & 3) == 2 && composerImpl.C()) {
            composerImpl.P();
            viewModel3 = viewModel;
        } else {
            composerImpl.R();
            // Also skips the default lookup when the caller supplied the view model explicitly and
            // defaults need not be re-evaluated.
            if ((changed & 1) != 0 && !composerImpl.A()) {
                composerImpl.P();
                viewModel3 = viewModel;
            } else {
                composerImpl.W(1890788296);
                // The view model comes from LocalViewModelStoreOwner; without an owner there is
                // nowhere to store it, hence the exception.
                B0_2 local = W2.b.a(composerImpl);
                if (local == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                g_2 viewModelKey = i4_2.b(local, composerImpl);
                composerImpl.W(1729797275);
                // Owners that provide default creation extras pass them through; others fall back
                // to the empty extras.
                V2.c_2 creationExtras = local instanceof r_2 ? ((r_2) local).getDefaultViewModelCreationExtras() : V2.a_2.b;
                w0 existingViewModel = L3_2.c(ReferralViewModel.class, local, viewModelKey, creationExtras, composerImpl);
                composerImpl.p(false);
                composerImpl.p(false);
                viewModel3 = (ReferralViewModel) existingViewModel;
            }
            composerImpl.q();
            // Strings are read from the current resolver state, so they update whenever the
            // session emits a new resolver.
            State collectAsState = H2_2.d(viewModel3.userSession.b(), composerImpl);
            final String stringResource = SystemBarsKt.i(((StringResolver) collectAsState.getValue()), "alert.delete.customer.title", composerImpl);
            final String stringResource2 = SystemBarsKt.i(((StringResolver) collectAsState.getValue()), "alert.delete.customer.description", composerImpl);
            final String stringResource3 = SystemBarsKt.i(((StringResolver) collectAsState.getValue()), "confirmation.button", composerImpl);
            final String stringResource4 = SystemBarsKt.i(((StringResolver) collectAsState.getValue()), "prompt_cancel", composerImpl);
            State collectAsState2 = H2_2.d(viewModel3.loadingFlow, composerImpl);
            composerImpl.V(-216871138);
            boolean dialogEnabled = composerImpl.h(viewModel3);
            Object onDismissRequest = composerImpl.L();
            V_2 empty = l_2.a;
            // Each callback is created again only when the view model changed or the remembered
            // slot is still empty, then stored for later compositions.
            if (dialogEnabled || onDismissRequest == empty) {
                onDismissRequest = new RouteActionInvoker(0, viewModel3, ReferralViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 12);
                composerImpl.f0(onDismissRequest);
            }
            wh.e_2 function0Member = (wh.e_2) onDismissRequest;
            composerImpl.p(false);
            composerImpl.V(-216865597);
            dialogEnabled = composerImpl.h(viewModel3);
            onDismissRequest = composerImpl.L();
            if (dialogEnabled || onDismissRequest == empty) {
                onDismissRequest = new RouteActionInvoker(0, viewModel3, ReferralViewModel.class, "onPositiveButtonClick", "onPositiveButtonClick()V", 0, 13);
                composerImpl.f0(onDismissRequest);
            }
            wh.e_2 for1 = (wh.e_2) onDismissRequest;
            composerImpl.p(false);
            // Reflects the loading state, so the dialog is shown disabled while work is in
            // progress.
            boolean disabled = ((Boolean) collectAsState2.getValue()).booleanValue();
            long coral = Palette.coral;
            composerImpl.V(-216859138);
            dialogEnabled = composerImpl.h(viewModel3);
            onDismissRequest = composerImpl.L();
            if (dialogEnabled || onDismissRequest == empty) {
                // Same dismiss action as the first callback, kept as its own remembered instance
                // for the cancel path.
                RouteActionInvoker routeActionInvoker = new RouteActionInvoker(0, viewModel3, ReferralViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 14);
                composerImpl.f0(routeActionInvoker);
                onDismissRequest = routeActionInvoker;
            }
            wh.e_2 function0Member3 = (wh.e_2) onDismissRequest;
            composerImpl.p(false);
            // Dismiss and cancel both call onDismissRequest; the confirm button calls
            // onPositiveButtonClick.
            AlertDialog.b((ph.a_2) function0Member, "\u26a0\ufe0f", null, stringResource, 0L, stringResource2, 0L, null, stringResource4, (ph.a_2) function0Member3, stringResource3, (ph.a_2) for1, coral, disabled, false, null, null, null, null, null, null, 0L, null, composerImpl, 48, 0, 0, 8372436);
        }
        // Registers a restart lambda with the same changed flags so this dialog can recompose by
        // itself.
        D0.w0 scopeUpdateScope = composerImpl.t();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new DispatchLambda(changed, 6, viewModel3);
        }
    }

    public static final void printSlf4jMessage(String message) {
        // Writes to standard error with an SLF4J prefix.
        System.err.println("SLF4J: " + message);
    }
}
