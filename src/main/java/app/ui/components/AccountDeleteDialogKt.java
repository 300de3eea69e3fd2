/*
 * Shows a confirmation dialog for deleting the corporate account, driven by a
 * CorporateSettingsViewModel that is either passed in or fetched from the current
 * ViewModelStoreOwner. The title, description and button labels are resolved by key from the view
 * model's string state, and its loading flag is passed to the dialog. Dismissing and cancelling
 * both call onDismissRequest, and confirming calls onPositiveButtonClick, through callbacks
 * remembered per view model instance. When recomposition is possible, the function registers
 * itself to restart with the view model it resolved.
 */
package app.ui.components;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.renlalor.DeleteRenlaLorDialogAction;
import kotlin.reflect.KFunction;
import app.theme2.Palette;
import corporatesettings.CorporateSettingsViewModel;
import app.renlalor.DeleteRenlaLorDialogRestart;
import app.ui.payment.ViewModelKeyFactory;
import app.ui.util.SystemBarsKt;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelProvider;
import app.ui.StringResolver;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import app.compat.calls.LocalViewModelStoreOwner;

public abstract class AccountDeleteDialogKt {
    public static final int DEFAULT = 0;

    public static void AccountDeleteDialog(CorporateSettingsViewModel viewModel, Composer composer, int $completed) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(1591124259);
        CorporateSettingsViewModel viewModel2;
        // ORing in 2 makes this test depend only on bit 0 of $completed, so the body is skipped
        // only when that bit is clear and the composer reports that it may skip.
        if ((($completed | 2) & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            viewModel2 = viewModel;
        } else {
            $composer.startDefaults();
            // With bit 0 set and defaults still valid, the caller's view model is kept; on the
            // other path the argument is ignored and a view model is obtained from the owner.
            if (($completed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                viewModel2 = viewModel;
            } else {
                $composer.startReplaceGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent($composer);
                // Composing outside any ViewModelStoreOwner fails here instead of producing a
                // dialog without state.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factory = ViewModelKeyFactory.create(owner, $composer);
                $composer.startReplaceGroup(1729797275);
                // Owners that provide a default factory contribute their default creation extras;
                // other owners get empty extras.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel view = app.compat.calls.ViewModel.viewModel(CorporateSettingsViewModel.class, owner, factory, extras, $composer);
                $composer.endReplaceGroup();
                $composer.endReplaceGroup();
                viewModel2 = (CorporateSettingsViewModel) view;
            }
            $composer.endDefaults();
            // Each collected state is read through getValue, so changes to the strings or to the
            // loading flag recompose this function.
            State translations = StateCollector.collectAsState(viewModel2.getStrings(), $composer);
            String title = SystemBarsKt.resolveString((StringResolver) translations.getValue(), "corporate.account.delete.title", $composer);
            String description = SystemBarsKt.resolveString((StringResolver) translations.getValue(), "corporate.account.delete.description", $composer);
            String deleteText = SystemBarsKt.resolveString((StringResolver) translations.getValue(), "delete", $composer);
            String cancelText = SystemBarsKt.resolveString((StringResolver) translations.getValue(), "prompt_cancel", $composer);
            State loading = StateCollector.collectAsState(viewModel2.getLoading(), $composer);
            $composer.startReplaceableGroup(990473058);
            // Each callback is rebuilt only on first composition or when the view model instance
            // changes; otherwise the remembered object is reused, so the dialog gets the same
            // callback across recompositions. The three groups must keep this order, because
            // remembered values are read back by position.
            boolean dismissInvalid = $composer.changed(viewModel2);
            Object dismiss = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (dismissInvalid || dismiss == empty) {
                // The name and descriptor must match a method on CorporateSettingsViewModel; the last
                // argument differs between the three callbacks.
                DeleteRenlaLorDialogAction invoker = new DeleteRenlaLorDialogAction(0, viewModel2, CorporateSettingsViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 4);
                $composer.updateRememberedValue(invoker);
                dismiss = invoker;
            }
            KFunction onDismiss = (KFunction) dismiss;
            $composer.endReplaceableGroup();
            $composer.startReplaceableGroup(990479207);
            boolean confirmInvalid = $composer.changed(viewModel2);
            Object confirm = $composer.rememberedValue();
            if (confirmInvalid || confirm == empty) {
                DeleteRenlaLorDialogAction invoker = new DeleteRenlaLorDialogAction(0, viewModel2, CorporateSettingsViewModel.class, "onPositiveButtonClick", "onPositiveButtonClick()V", 0, 5);
                $composer.updateRememberedValue(invoker);
                confirm = invoker;
            }
            KFunction onConfirm = (KFunction) confirm;
            $composer.endReplaceableGroup();
            boolean isLoading = (Boolean) loading.getValue();
            long color = Palette.coral();
            $composer.startReplaceableGroup(990485666);
            boolean cancelInvalid = $composer.changed(viewModel2);
            Object cancel = $composer.rememberedValue();
            if (cancelInvalid || cancel == empty) {
                // Cancel calls the same onDismissRequest as dismissal but is kept as its own
                // remembered instance.
                DeleteRenlaLorDialogAction invoker = new DeleteRenlaLorDialogAction(0, viewModel2, CorporateSettingsViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 6);
                $composer.updateRememberedValue(invoker);
                cancel = invoker;
            }
            KFunction onCancel = (KFunction) cancel;
            $composer.endReplaceableGroup();
            // The localised strings, the three callbacks, the coral colour and the loading flag
            // are the only values computed here; every other argument is fixed.
            AlertDialog.show((Function0) onDismiss, "\ud83d\ude2e", null, title, 0L, description, 0L, null, cancelText, (Function0) onCancel, deleteText, (Function0) onConfirm, color,
                    isLoading, false, null, null, null, null, null, null, 0L, null, $composer, 48, 0, 0, 8372436);
        }
        // endRestartGroup returns null when no restart is needed; otherwise the restart lambda
        // captures viewModel2 rather than the original argument, so a restart receives the
        // resolved view model.
        ScopeUpdateScope $this$updateScope$iv = $composer.endRestartGroup();
        if ($this$updateScope$iv != null) {
            $this$updateScope$iv.updateScope(new DeleteRenlaLorDialogRestart($completed, 0, viewModel2));
        }
    }
}
