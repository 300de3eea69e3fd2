/*
 * Composable alert dialog whose title, description, submit and close texts come from the
 * alert.save.card.cost keys. It resolves its view model from the current ViewModelStoreOwner
 * unless told to keep the one passed in. It then reads four texts from the model's observed string
 * resolver, caches three click callbacks bound to the model, and hands all of it to
 * AlertDialog.show. A restart scope lets the function run again on recomposition.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.font.FontWeight;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.cards.savecost.SaveCardCostViewModel;
import app.compat.calls.LocalViewModelStoreOwner;
import app.cards.savecost.SaveCardCostDialogAction;
import app.ui.StringResolver;
import app.ui.components.AlertDialog;
import kotlin.jvm.functions.Function0;
import app.ui.components.StateCollector;
import app.cards.savecost.SaveCardCostDialogRestart;
import app.ui.payment.SepaMandateDialogs;
import app.ui.payment.ViewModelKeyFactory;
import app.ui.util.SystemBarsKt;

public abstract class SaveCardCostDialogKt {
    public static final int DEFAULT_FLAGS = 0;

    public static void SaveCardCostDialog(SaveCardCostViewModel saveCardCostViewModel, Composer composer, int flags) {
        SaveCardCostViewModel saveCardCostViewModel2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1643356917);
        // ((flags | 2) & 3) == 2 holds exactly when bit 0 of flags is clear: flags 0 gives 2,
        // flags 1 gives 3. Only then, and only while the composer is skipping, is the body
        // skipped.
        if (((flags | 2) & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            saveCardCostViewModel2 = saveCardCostViewModel;
        } else {
            composerImpl.startDefaults();
            // When bit 0 of flags is clear, or defaults were invalidated, the passed model is
            // replaced by one fetched from the owner; otherwise the default group is skipped and
            // the argument is kept.
            if ((flags & 1) == 0 || composerImpl.getDefaultsInvalid()) {
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composerImpl);
                if (owner == null) {
                    // Composition fails here rather than building a model without a store owner.
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory viewModelKey = ViewModelKeyFactory.create(owner, composerImpl);
                composerImpl.startReplaceableGroup(1729797275);
                // Owners with a default factory supply their own creation extras; others fall back
                // to CreationExtras.Empty.
                CreationExtras defaultViewModelCreationExtras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel viewModel = app.compat.calls.ViewModel.viewModel(SaveCardCostViewModel.class, owner, viewModelKey, defaultViewModelCreationExtras, composerImpl);
                composerImpl.endReplaceableGroup();
                SaveCardCostViewModel saveCardCostViewModel3 = (SaveCardCostViewModel) viewModel;
                composerImpl.endReplaceableGroup();
                saveCardCostViewModel2 = saveCardCostViewModel3;
            } else {
                composerImpl.skipToGroupEnd();
                saveCardCostViewModel2 = saveCardCostViewModel;
            }
            composerImpl.endDefaults();
            // The resolver is collected as state, so a new resolver value recomposes the dialog
            // and re-resolves all four texts.
            State resolvedString = StateCollector.collectAsState(saveCardCostViewModel2.getCoroutineContext().observe(), composerImpl);
            String alert_save_card_cost_title = SystemBarsKt.resolveString((StringResolver) resolvedString.getValue(), "alert.save.card.cost.title", composerImpl);
            String alert_save_card_cost_description = SystemBarsKt.resolveString((StringResolver) resolvedString.getValue(), "alert.save.card.cost.description", composerImpl);
            String alert_save_card_cost_submit = SystemBarsKt.resolveString((StringResolver) resolvedString.getValue(), "alert.save.card.cost.submit", composerImpl);
            String close_button = SystemBarsKt.resolveString((StringResolver) resolvedString.getValue(), "close.button", composerImpl);
            // Each callback is cached in the composer's slot table and rebuilt only when the model
            // instance changes or the slot is still empty. These replace groups and their order
            // must stay stable, since remembered values are read back by position.
            composerImpl.startReplaceGroup(-1833903646);
            boolean changed = composerImpl.changedInstance(saveCardCostViewModel2);
            Object remembered = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || remembered == empty) {
                SaveCardCostDialogAction reference = new SaveCardCostDialogAction(0, saveCardCostViewModel2, SaveCardCostViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 21);
                composerImpl.updateRememberedValue(reference);
                remembered = reference;
            }
            Function0 function0 = (Function0) remembered;
            composerImpl.endReplaceGroup();
            // The description text is combined with the amount from the model's args through
            // SepaMandateDialogs.formatSafely.
            String formatSafely = SepaMandateDialogs.formatSafely(alert_save_card_cost_description, saveCardCostViewModel2.getArgs().getAmount());
            composerImpl.startReplaceGroup(-1833896345);
            boolean changed2 = composerImpl.changedInstance(saveCardCostViewModel2);
            Object remembered2 = composerImpl.rememberedValue();
            if (changed2 || remembered2 == empty) {
                SaveCardCostDialogAction reference2 = new SaveCardCostDialogAction(0, saveCardCostViewModel2, SaveCardCostViewModel.class, "onPositiveButtonClick", "onPositiveButtonClick()V", 0, 22);
                composerImpl.updateRememberedValue(reference2);
                remembered2 = reference2;
            }
            Function0 function02 = (Function0) remembered2;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-1833892926);
            boolean changed3 = composerImpl.changedInstance(saveCardCostViewModel2);
            Object remembered3 = composerImpl.rememberedValue();
            if (changed3 || remembered3 == empty) {
                SaveCardCostDialogAction reference3 = new SaveCardCostDialogAction(0, saveCardCostViewModel2, SaveCardCostViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 23);
                composerImpl.updateRememberedValue(reference3);
                remembered3 = reference3;
            }
            Function0 function03 = (Function0) remembered3;
            composerImpl.endReplaceGroup();
            // Two separate callbacks both call onDismissRequest: one serves as the dialog's
            // dismiss handler, the other sits beside the close text. The positive-click callback
            // sits beside the submit text.
            AlertDialog.show((Function0) function0, "💳", null, alert_save_card_cost_title, 0L, formatSafely, 0L, null, close_button, (Function0) function03, alert_save_card_cost_submit, (Function0) function02, 0L, false, false, null, null, null, null, null, null, 0L, null, composerImpl, 48, 0, 0, 8384724);
        }
        // When a scope is returned, it gets a SaveCardCostDialogRestart carrying flags and the
        // resolved model, used to run this function again on recomposition.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SaveCardCostDialogRestart(flags, 10, saveCardCostViewModel2));
        }
    }

    /**
     * Returns the normal font weight from FontWeight.Companion.
     */
    public static FontWeight provideDefaultStyle() {
        return FontWeight.Companion.getNormal();
    }
}
