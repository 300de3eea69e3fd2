package app.core;

import android.content.Context;
import android.os.Build;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.cards.delete.DeleteCardViewModel;
import app.ui.components.AlertDialog;
import app.ui.corporate.DispatchLambda;
import app.renlalor.RouteActionInvoker;
import localization.StringResolver;
import app.theme2.Palette;
import app.ui.util.SystemBarsKt;

public abstract class CardDialogs {
    public static final int STABILITY = 0;

    /**
     * Shows the delete-card confirmation; bit 0 of changed marks viewModel as defaulted.
     */
    public static final void DeleteCardDialog(DeleteCardViewModel viewModel, D0.m_2 composer, int changed) {
        D0.q_2 composerImpl = (D0.q_2) composer;
        composerImpl.X(217637683);
        DeleteCardViewModel vm;
        if (((changed | 2) & 3) == 2 && composerImpl.C()) {
            composerImpl.P();
            vm = viewModel;
        } else {
            composerImpl.R();
            // Default lookup runs when no explicit argument was given or the composer is applying
            // defaults.
            if ((changed & 1) == 0 || composerImpl.A()) {
                // Obtain the view model from the current owner when the default argument is used.
                composerImpl.W(1890788296);
                ViewModelStoreOwner owner = W2.b.a(composerImpl);
                if (owner != null) {
                    gg.g_2 factory = O7.i4_2.b(owner, composerImpl);
                    composerImpl.W(1729797275);
                    ViewModel created = P7.L3_2.c(DeleteCardViewModel.class, owner, factory, owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : V2.a_2.b, composerImpl);
                    composerImpl.p(false);
                    composerImpl.p(false);
                    vm = (DeleteCardViewModel) created;
                } else {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
            } else {
                composerImpl.P();
                vm = viewModel;
            }
            composerImpl.q();
            D0.c1_2 strings = P7.H2_2.d(vm.savedStateHandle.strings(), composerImpl);
            String title = SystemBarsKt.resolveString((StringResolver) strings.getValue(), "alert.delete.card.title", composerImpl);
            String description = SystemBarsKt.resolveString((StringResolver) strings.getValue(), "alert.delete.card.description", composerImpl);
            String submitText = SystemBarsKt.resolveString((StringResolver) strings.getValue(), "alert.delete.card.submit", composerImpl);
            String cancelText = SystemBarsKt.resolveString((StringResolver) strings.getValue(), "prompt_cancel", composerImpl);
            D0.c1_2 loadingState = P7.H2_2.d(vm.loadingState, composerImpl);
            composerImpl.V(821523842);
            boolean dismissChanged = composerImpl.h(vm);
            Object rememberedDismiss = composerImpl.L();
            D0.V_2 empty = D0.l_2.a;
            if (dismissChanged || rememberedDismiss == empty) {
                rememberedDismiss = new RouteActionInvoker(0, vm, DeleteCardViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 18);
                composerImpl.f0(rememberedDismiss);
            }
            wh.e_2 onDismiss = (wh.e_2) rememberedDismiss;
            composerImpl.p(false);
            composerImpl.V(821529703);
            boolean positiveChanged = composerImpl.h(vm);
            Object rememberedPositive = composerImpl.L();
            if (positiveChanged || rememberedPositive == empty) {
                rememberedPositive = new RouteActionInvoker(0, vm, DeleteCardViewModel.class, "onPositiveButtonClick", "onPositiveButtonClick()V", 0, 19);
                composerImpl.f0(rememberedPositive);
            }
            wh.e_2 onPositive = (wh.e_2) rememberedPositive;
            composerImpl.p(false);
            boolean isLoading = (Boolean) loadingState.getValue();
            // The confirm button uses the destructive colour so deleting is visually distinct from
            // cancelling.
            long positiveColor = Palette.destructiveColor;
            composerImpl.V(821536162);
            boolean cancelChanged = composerImpl.h(vm);
            Object rememberedCancel = composerImpl.L();
            if (cancelChanged || rememberedCancel == empty) {
                // Cancel reuses onDismissRequest but keeps its own remembered slot so group
                // structure stays stable.
                rememberedCancel = new RouteActionInvoker(0, vm, DeleteCardViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 20);
                composerImpl.f0(rememberedCancel);
            }
            wh.e_2 onCancel = (wh.e_2) rememberedCancel;
            composerImpl.p(false);
            AlertDialog.show((ph.a_2) onDismiss, "😮", null, title, 0L, description, 0L, null, cancelText, (ph.a_2) onCancel, submitText, (ph.a_2) onPositive, positiveColor, isLoading, false, null, null, null, null, null, null, 0L, null, composerImpl, 48, 0, 0, 8372436);
        }
        D0.w0 scope = composerImpl.t();
        if (scope != null) {
            // Restart lambda re-invokes the dialog with the same flags and view model.
            scope.d = new DispatchLambda(changed, 9, vm);
        }
    }

    /**
     * Builds a client whose version is read only on SDK 31 and above; older devices report version
     * 0.
     */
    public static final C1.k_2 createClient(Context context) {
        C1.a_2 provider = new C1.a_2(context, 0);
        int version = Build.VERSION.SDK_INT >= 31 ? C1.v_2.a.a(context) : 0;
        C1.b gmsAndroidHealthConnectVersion = new C1.b(version);
        return new C1.k_2(provider, gmsAndroidHealthConnectVersion);
    }
}
