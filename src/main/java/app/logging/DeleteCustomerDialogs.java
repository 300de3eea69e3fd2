/*
 * Composable that shows the delete-customer confirmation dialog. It uses the ReferralViewModel
 * passed in, or gets one through Hilt from the current ViewModelStoreOwner when defaults must be
 * computed. It then reads the session and loading flows as state, resolves four localized strings,
 * and remembers three callbacks bound to the view model before calling AlertDialog.show. The
 * restart, defaults and replace groups follow the Compose runtime protocol and must stay paired. A
 * small helper also writes SLF4J-prefixed lines to standard error.
 */
package app.logging;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.hilt.navigation.compose.HiltViewModelKt;

import app.ui.components.StateCollector;

import app.ui.components.AlertDialog;

import app.referral.DeleteAccountDialogAction;

import app.ui.util.SystemBarsKt;

import app.referral.DeleteAccountDialogRestart;

import app.referral.ReferralViewModel;

import app.theme2.Palette;

import androidx.lifecycle.ViewModelProvider;

import app.ui.StringResolver;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;

public abstract class DeleteCustomerDialogs {

    public static final int DEFAULT_FLAG = 0;

    public static boolean debugEnabled;

    public static CallerResolver callerResolver;

    public static final void DeleteCustomerDialog(ReferralViewModel viewModel, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Opens the restart group that is closed after both branches; every start and end pair
        // below must balance on each path, or composition fails.
        composerImpl.startRestartGroup(-1106378907);
        ReferralViewModel viewModel3;
        // The body is skipped only when bit 0 of changed is clear and the composer allows
        // skipping. With changed=0, (0|2)&3 gives 2 and the body may skip; with changed=1 it gives
        // 3, which forces the body to run.
        if (((changed | 2) & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            viewModel3 = viewModel;
        } else {
            composerImpl.startDefaults();
            // When bit 0 is set and defaults are still valid, the view model passed in is kept; in
            // every other case it is replaced by the Hilt-provided instance.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                viewModel3 = viewModel;
            } else {
                composerImpl.startReplaceableGroup(1890788296);
                // A ViewModelStoreOwner must be present in the composition, otherwise this throws
                // IllegalStateException.
                ViewModelStoreOwner local = app.compat.calls.LocalViewModelStoreOwner.getCurrent(composerImpl);
                if (local == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory viewModelKey = HiltViewModelKt.createHiltViewModelFactory(local, composerImpl, 0);
                composerImpl.startReplaceableGroup(1729797275);
                // Owners that supply default creation extras pass them on; other owners get
                // CreationExtras.Empty.
                androidx.lifecycle.viewmodel.CreationExtras creationExtras = local instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) local).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                ViewModel existingViewModel = app.compat.calls.ViewModel.viewModel(ReferralViewModel.class, local, viewModelKey, creationExtras, composerImpl);
                // Closes the two replaceable groups opened above, innermost first.
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                viewModel3 = (ReferralViewModel) existingViewModel;
            }
            composerImpl.endDefaults();
            // Reading these State values during composition makes the dialog recompose when the
            // session's resolver changes, which re-resolves all four strings.
            State collectAsState = StateCollector.collectAsState(viewModel3.getUserSession().observe(), composerImpl);
            final String stringResource = SystemBarsKt.resolveString(((StringResolver) collectAsState.getValue()), "alert.delete.customer.title", composerImpl);
            final String stringResource2 = SystemBarsKt.resolveString(((StringResolver) collectAsState.getValue()), "alert.delete.customer.description", composerImpl);
            final String stringResource3 = SystemBarsKt.resolveString(((StringResolver) collectAsState.getValue()), "confirmation.button", composerImpl);
            final String stringResource4 = SystemBarsKt.resolveString(((StringResolver) collectAsState.getValue()), "prompt_cancel", composerImpl);
            State collectAsState2 = StateCollector.collectAsState(viewModel3.getLoadingFlow(), composerImpl);
            composerImpl.startReplaceGroup(-216871138);
            // changedInstance is true only for a different view model; together with the Empty
            // check on first composition, the wrapper is rebuilt only then, so AlertDialog gets
            // the same callback instance across ordinary recompositions.
            boolean dialogEnabled = composerImpl.changedInstance(viewModel3);
            Object onDismissRequest = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (dialogEnabled || onDismissRequest == empty) {
                onDismissRequest = new DeleteAccountDialogAction(0, viewModel3, ReferralViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 12);
                composerImpl.updateRememberedValue(onDismissRequest);
            }
            kotlin.reflect.KFunction function0Member = (kotlin.reflect.KFunction) onDismissRequest;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-216865597);
            dialogEnabled = composerImpl.changedInstance(viewModel3);
            onDismissRequest = composerImpl.rememberedValue();
            if (dialogEnabled || onDismissRequest == empty) {
                // The confirm action, passed to AlertDialog right after the confirmation.button
                // label.
                onDismissRequest = new DeleteAccountDialogAction(0, viewModel3, ReferralViewModel.class, "onPositiveButtonClick", "onPositiveButtonClick()V", 0, 13);
                composerImpl.updateRememberedValue(onDismissRequest);
            }
            kotlin.reflect.KFunction for1 = (kotlin.reflect.KFunction) onDismissRequest;
            composerImpl.endReplaceGroup();
            boolean disabled = ((Boolean) collectAsState2.getValue()).booleanValue();
            long coral = Palette.coral();
            composerImpl.startReplaceGroup(-216859138);
            dialogEnabled = composerImpl.changedInstance(viewModel3);
            onDismissRequest = composerImpl.rememberedValue();
            if (dialogEnabled || onDismissRequest == empty) {
                // A second onDismissRequest wrapper in its own group; it is passed after the
                // prompt_cancel label, so cancelling and dismissing call the same view-model
                // method.
                DeleteAccountDialogAction routeActionInvoker = new DeleteAccountDialogAction(0, viewModel3, ReferralViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 14);
                composerImpl.updateRememberedValue(routeActionInvoker);
                onDismissRequest = routeActionInvoker;
            }
            kotlin.reflect.KFunction function0Member3 = (kotlin.reflect.KFunction) onDismissRequest;
            composerImpl.endReplaceGroup();
            // The argument order pairs each label with its action. The confirm button is coloured
            // coral and disabled while the loading flow reports true.
            AlertDialog.show((kotlin.jvm.functions.Function0) function0Member, "\u26a0\ufe0f", null, stringResource, 0L, stringResource2, 0L, null, stringResource4, (kotlin.jvm.functions.Function0) function0Member3, stringResource3, (kotlin.jvm.functions.Function0) for1, coral, disabled, false, null, null, null, null, null, null, 0L, null, composerImpl, 48, 0, 0, 8372436);
        }
        // endRestartGroup returns null when nothing needs restarting; otherwise the scope gets a
        // DeleteAccountDialogRestart carrying changed and the view model resolved above.
        androidx.compose.runtime.ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new DeleteAccountDialogRestart(changed, 6, viewModel3));
        }
    }

    /**
     * Writes to System.err with a fixed prefix, so "boot" prints "SLF4J: boot".
     */
    public static final void printSlf4jMessage(String message) {
        System.err.println("SLF4J: " + message);
    }
}
