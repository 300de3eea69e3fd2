package app.core;

import app.cards.savecost.SaveCardCostViewModel;
import app.di.ViewModelKey;
import app.functions.BoundCallable;
import app.i18n.Translations;
import app.lifecycle.LocalOwnerProvider;
import app.refs.MemberReference;
import app.text.FontWeightHolder;
import app.ui.components.AlertDialog;
import app.ui.components.BitmapViewModelKt;
import app.ui.components.StateCollector;
import app.ui.corporate.DispatchLambda;
import app.ui.payment.SepaMandateDialogs;
import app.ui.payment.ViewModelKeyFactory;
import app.ui.util.SystemBarsKt;

/**
 * Compose dialog that asks whether to pay the cost of saving a card.
 */
public abstract class SaveCardCostDialogKt {
    public static final int DEFAULT_FLAGS = 0;

    public static void SaveCardCostDialog(SaveCardCostViewModel saveCardCostViewModel, D0.m_2 composer, int flags) {
        SaveCardCostViewModel saveCardCostViewModel2;
        D0.q_2 composerImpl = (D0.q_2) composer;
        composerImpl.X(1643356917);
        // Nothing changed and the composer may skip, so the earlier composition is reused.
        if (((flags | 2) & 3) == 2 && composerImpl.C()) {
            composerImpl.P();
            saveCardCostViewModel2 = saveCardCostViewModel;
        } else {
            composerImpl.R();
            // The default view model is only resolved when the caller passed none (bit 0 clear) or
            // defaults must be recomputed.
            if ((flags & 1) == 0 || composerImpl.A()) {
                composerImpl.W(1890788296);
                androidx.lifecycle.B0_2 owner = LocalOwnerProvider.current(composerImpl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelKey viewModelKey = ViewModelKeyFactory.create(owner, composerImpl);
                composerImpl.W(1729797275);
                V2.c_2 defaultViewModelCreationExtras = owner instanceof androidx.lifecycle.r_2 ? ((androidx.lifecycle.r_2) owner).getDefaultViewModelCreationExtras() : V2.a_2.b;
                androidx.lifecycle.w0 viewModel = BitmapViewModelKt.obtain(SaveCardCostViewModel.class, owner, viewModelKey, defaultViewModelCreationExtras, composerImpl);
                composerImpl.p(false);
                SaveCardCostViewModel saveCardCostViewModel3 = (SaveCardCostViewModel) viewModel;
                composerImpl.p(false);
                saveCardCostViewModel2 = saveCardCostViewModel3;
            } else {
                composerImpl.P();
                saveCardCostViewModel2 = saveCardCostViewModel;
            }
            composerImpl.q();
            // Translations are collected as state, so the strings are resolved again whenever they
            // change.
            D0.c1_2 resolvedString = StateCollector.collect(saveCardCostViewModel2.coroutineContext.observe(), composerImpl);
            String alert_save_card_cost_title = SystemBarsKt.resolveString((Translations) resolvedString.getValue(), "alert.save.card.cost.title", composerImpl);
            String alert_save_card_cost_description = SystemBarsKt.resolveString((Translations) resolvedString.getValue(), "alert.save.card.cost.description", composerImpl);
            String alert_save_card_cost_submit = SystemBarsKt.resolveString((Translations) resolvedString.getValue(), "alert.save.card.cost.submit", composerImpl);
            String close_button = SystemBarsKt.resolveString((Translations) resolvedString.getValue(), "close.button", composerImpl);
            composerImpl.V(-1833903646);
            boolean changed = composerImpl.h(saveCardCostViewModel2);
            Object remembered = composerImpl.L();
            D0.V_2 empty = D0.l_2.a;
            // A callback is rebuilt only when the view model instance changes; otherwise the
            // remembered one is kept so the lambda identity stays stable.
            if (changed || remembered == empty) {
                MemberReference reference = new MemberReference(0, saveCardCostViewModel2, SaveCardCostViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 21);
                composerImpl.f0(reference);
                remembered = reference;
            }
            BoundCallable function0 = (BoundCallable) remembered;
            composerImpl.p(false);
            // The cost is put into the localized description text.
            String formatSafely = SepaMandateDialogs.formatSafely(alert_save_card_cost_description, saveCardCostViewModel2.args.cost);
            composerImpl.V(-1833896345);
            boolean changed2 = composerImpl.h(saveCardCostViewModel2);
            Object remembered2 = composerImpl.L();
            if (changed2 || remembered2 == empty) {
                MemberReference reference2 = new MemberReference(0, saveCardCostViewModel2, SaveCardCostViewModel.class, "onPositiveButtonClick", "onPositiveButtonClick()V", 0, 22);
                composerImpl.f0(reference2);
                remembered2 = reference2;
            }
            BoundCallable function02 = (BoundCallable) remembered2;
            composerImpl.p(false);
            composerImpl.V(-1833892926);
            boolean changed3 = composerImpl.h(saveCardCostViewModel2);
            Object remembered3 = composerImpl.L();
            if (changed3 || remembered3 == empty) {
                MemberReference reference3 = new MemberReference(0, saveCardCostViewModel2, SaveCardCostViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 23);
                composerImpl.f0(reference3);
                remembered3 = reference3;
            }
            BoundCallable function03 = (BoundCallable) remembered3;
            composerImpl.p(false);
            // The dismiss request and the close button both end in onDismissRequest; submit calls
            // onPositiveButtonClick.
            AlertDialog.show((ph.a_2) function0, "💳", null, alert_save_card_cost_title, 0L, formatSafely, 0L, null, close_button, (ph.a_2) function03, alert_save_card_cost_submit, (ph.a_2) function02, 0L, false, false, null, null, null, null, null, null, 0L, null, composerImpl, 48, 0, 0, 8384724);
        }
        D0.w0 scope = composerImpl.t();
        if (scope != null) {
            // Registers restart so that this group recomposes later with the same flags and view
            // model.
            scope.d = new DispatchLambda(flags, 10, saveCardCostViewModel2);
        }
    }

    public static FontWeightHolder provideDefaultStyle() {
        return FontWeightHolder.DEFAULT;
    }
}
