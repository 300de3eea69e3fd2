package app.ui.components;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.renlalor.RouteActionInvoker;
import app.reflect.FunctionMember;
import app.theme2.Palette;
import app.ui.corporate.CorporateViewModel;
import app.ui.corporate.DispatchLambda;
import app.ui.payment.ViewModelKeyFactory;
import app.ui.util.SystemBarsKt;
import callbacks.Callback0;
import factory.ModelFactory;
import i18n.Translations;
import runtime.ComposeContext;
import runtime.ComposeContextImpl;
import runtime.Composers;
import runtime.Marker;
import runtime.RestartScope;
import runtime.StateValue;
import viewmodel.LocalStoreOwner;

public abstract class AccountDeleteDialogKt {
    public static final int DEFAULT = 0;

    public static void AccountDeleteDialog(CorporateViewModel viewModel, ComposeContext composer, int $completed) {
        ComposeContextImpl $composer = (ComposeContextImpl) composer;
        $composer.startRestartGroup(1591124259);
        CorporateViewModel viewModel2;
        // OR with 2 forces the view model slot to count as uncertain, so skipping depends on the
        // runtime flag and bit 0 alone.
        if ((($completed | 2) & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            viewModel2 = viewModel;
        } else {
            $composer.startDefaults();
            // Bit 0 set means defaults were already resolved by the caller, so the given view
            // model is kept.
            if (($completed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                viewModel2 = viewModel;
            } else {
                $composer.startReplaceGroup(1890788296);
                ViewModelStoreOwner owner = LocalStoreOwner.current($composer);
                // Composing without a store owner provided fails here, since no view model can be
                // obtained.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ModelFactory factory = ViewModelKeyFactory.createFactory(owner, $composer);
                $composer.startReplaceGroup(1729797275);
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                // The view model is looked up by its class in the owner's store, so the same owner
                // yields the same instance across recompositions.
                ViewModel view = ViewModelLookup.obtain(CorporateViewModel.class, owner, factory, extras, $composer);
                $composer.end(false);
                $composer.end(false);
                viewModel2 = (CorporateViewModel) view;
            }
            $composer.endDefaults();
            StateValue translations = FlowSubscribersKt.collectAsStateWithLifecycleBackport(viewModel2.translations.asFlow(), $composer);
            String title = SystemBarsKt.resolveString((Translations) translations.getValue(), "corporate.account.delete.title", $composer);
            String description = SystemBarsKt.resolveString((Translations) translations.getValue(), "corporate.account.delete.description", $composer);
            String deleteText = SystemBarsKt.resolveString((Translations) translations.getValue(), "delete", $composer);
            String cancelText = SystemBarsKt.resolveString((Translations) translations.getValue(), "prompt_cancel", $composer);
            // Loading is collected as state, so each change recomposes the dialog and updates its
            // busy display.
            StateValue loading = FlowSubscribersKt.collectAsStateWithLifecycleBackport(viewModel2.isLoading, $composer);
            $composer.startReplaceableGroup(990473058);
            boolean dismissInvalid = $composer.changed(viewModel2);
            Object dismiss = $composer.rememberedValue();
            Marker empty = Composers.EMPTY;
            // Each callback is rebuilt only when the view model instance changes, so a stable view
            // model keeps stable lambdas and avoids needless recomposition of the dialog.
            if (dismissInvalid || dismiss == empty) {
                // The name and descriptor must match a method on CorporateViewModel; the last
                // argument differs between the three callbacks.
                RouteActionInvoker invoker = new RouteActionInvoker(0, viewModel2, CorporateViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 4);
                $composer.updateRememberedValue(invoker);
                dismiss = invoker;
            }
            FunctionMember onDismiss = (FunctionMember) dismiss;
            $composer.end(false);
            $composer.startReplaceableGroup(990479207);
            boolean confirmInvalid = $composer.changed(viewModel2);
            Object confirm = $composer.rememberedValue();
            if (confirmInvalid || confirm == empty) {
                RouteActionInvoker invoker = new RouteActionInvoker(0, viewModel2, CorporateViewModel.class, "onPositiveButtonClick", "onPositiveButtonClick()V", 0, 5);
                $composer.updateRememberedValue(invoker);
                confirm = invoker;
            }
            FunctionMember onConfirm = (FunctionMember) confirm;
            $composer.end(false);
            boolean isLoading = (Boolean) loading.getValue();
            long color = Palette.coral;
            $composer.startReplaceableGroup(990485666);
            boolean cancelInvalid = $composer.changed(viewModel2);
            Object cancel = $composer.rememberedValue();
            if (cancelInvalid || cancel == empty) {
                // Cancel and dismiss both route to onDismissRequest, but they are remembered in
                // separate groups, each with its own key.
                RouteActionInvoker invoker = new RouteActionInvoker(0, viewModel2, CorporateViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 6);
                $composer.updateRememberedValue(invoker);
                cancel = invoker;
            }
            FunctionMember onCancel = (FunctionMember) cancel;
            $composer.end(false);
            // The trailing ints are change and default masks for the dialog's many parameters;
            // nulls and 0L there leave defaults in place.
            AlertDialog.ConfirmationDialog((Callback0) onDismiss, "\ud83d\ude2e", null, title, 0L, description, 0L, null, cancelText, (Callback0) onCancel, deleteText, (Callback0) onConfirm, color,
                    isLoading, false, null, null, null, null, null, null, 0L, null, $composer, 48, 0, 0, 8372436);
        }
        RestartScope $this$updateScope$iv = $composer.endRestartGroup();
        if ($this$updateScope$iv != null) {
            // Recomposition reruns the dialog through this lambda with the resolved view model.
            $this$updateScope$iv.block = new DispatchLambda($completed, 0, viewModel2);
        }
    }
}
