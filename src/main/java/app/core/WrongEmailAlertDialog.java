/*
 * A composable that shows an alert telling the user the email is wrong, with its title,
 * description and OK text resolved from the view model's localization. When defaults are
 * requested, the EmailViewModel comes from the current ViewModelStoreOwner instead of the
 * argument. Both dialog actions are remembered callbacks to onDismissRequest on that view model,
 * and the function registers itself with a restart scope. checkedAdd2 adds two ints and throws on
 * overflow.
 */
package app.core;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import app.wrongemail.WrongEmailAlertRestart;
import app.continuations.RouteActionFunction;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.CreationExtras.Empty;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KFunction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import app.ui.StringResolver;
import app.ui.components.AlertDialog;
import app.ui.components.StateCollector;
import email.EmailViewModel;
import app.ui.payment.ViewModelKeyFactory;
import app.ui.sheet.UnsupportedOperations;
import app.ui.util.SystemBarsKt;
import app.compat.calls.LocalViewModelStoreOwner;

public abstract class WrongEmailAlertDialog {
    public static final void showWrongEmailAlert(EmailViewModel taxiViewModel, Composer composer, int i) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(741982539);
        // Skip only when nothing changed and the composer allows skipping.
        if (((i | 2) & 3) != 2 || !composer2.getSkipping()) {
            composer2.startDefaults();
            // With bit 0 of i clear, or after the composer marks defaults invalid, the passed view
            // model is replaced by one obtained from the store owner; otherwise the defaults group
            // is skipped and the argument is kept.
            if ((i & 1) == 0 || composer2.getDefaultsInvalid()) {
                composer2.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composer2);
                // An owner must be provided through LocalViewModelStoreOwner; without one this
                // throws IllegalStateException.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factory = ViewModelKeyFactory.create(owner, composer2);
                composer2.startReplaceableGroup(1729797275);
                // Owners that have a default factory supply their own creation extras; other
                // owners get the empty extras.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : Empty.INSTANCE;
                ViewModel viewModel = app.compat.calls.ViewModel.viewModel(EmailViewModel.class, owner, factory, extras, composer2);
                composer2.endReplaceableGroup();
                composer2.endReplaceableGroup();
                taxiViewModel = (EmailViewModel) viewModel;
            } else {
                composer2.skipToGroupEnd();
            }
            composer2.endDefaults();
            State collectSharedFlow = StateCollector.collectAsState(taxiViewModel.localization.observe(), composer2);

            // All three strings are resolved by key from the same collected localization value.
            String wrongEmailDialogTitle = SystemBarsKt.resolveString((StringResolver) collectSharedFlow.getValue(), "alert.wrong.email.title", composer2);
            String taxiListDescription = SystemBarsKt.resolveString((StringResolver) collectSharedFlow.getValue(), "alert.wrong.email.description", composer2);
            String acceptLocationTileMessage = SystemBarsKt.resolveString((StringResolver) collectSharedFlow.getValue(), "alert.ok", composer2);

            composer2.startReplaceGroup(-1221334590);
            boolean buttonColors = composer2.changed(taxiViewModel);
            Object locationMessage = composer2.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            // The callback is rebuilt only when the view model changed or the slot is still empty,
            // so recompositions with the same view model reuse one instance.
            if (buttonColors || locationMessage == emptySlot) {

                RouteActionFunction newGLocationFunction = new RouteActionFunction(0, taxiViewModel, EmailViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 2);
                composer2.updateRememberedValue(newGLocationFunction);
                locationMessage = newGLocationFunction;
            }
            KFunction dismissAction = (KFunction) locationMessage;
            composer2.endReplaceGroup();
            // This separate group caches the OK action apart from the dismiss action, although
            // both call onDismissRequest.
            composer2.startReplaceGroup(-1221329726);
            boolean monetizationDialog = composer2.changed(taxiViewModel);
            Object yesAction = composer2.rememberedValue();
            if (monetizationDialog || yesAction == emptySlot) {

                RouteActionFunction newGYesActionFunction = new RouteActionFunction(0, taxiViewModel, EmailViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 3);
                composer2.updateRememberedValue(newGYesActionFunction);
                yesAction = newGYesActionFunction;
            }
            KFunction okAction = (KFunction) yesAction;

            composer2.endReplaceGroup();
            AlertDialog.show((Function0) dismissAction, "\u2757", null, wrongEmailDialogTitle, 0L, taxiListDescription, 0L, null, null, null, acceptLocationTileMessage, (Function0) okAction, 0L, false, false, null, null, null, null, null, null, 0L, null, composer2, 48, 0, 0, 8385492);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        // Only when the composer returns a scope is the restart object registered, built from i
        // and the view model in use at that point.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new WrongEmailAlertRestart(i, 1, taxiViewModel));
        }
    }

    public static int checkedAdd2(int a, int b) {
        // Adds in 64-bit arithmetic, where two ints cannot overflow, then checks the narrowed
        // result; e.g. 2147483647 + 1 gives 2147483648, which narrows to -2147483648, mismatches
        // and throws ArithmeticException, while 2 + 3 returns 5.
        long d = (long) a + (long) b;
        int c = (int) d;
        if (((long) c) == d) {
            return c;
        }
        throw new ArithmeticException(UnsupportedOperations.concat("overflow: checkedAdd(", ", ", ")", a, b));
    }
}
