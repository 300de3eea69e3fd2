/*
 * Shows the no-internet alert. It uses the PromoRepository view model it is given, or resolves one
 * from the current ViewModelStoreOwner. It then collects the view model's strings state and
 * resolves the title, description and OK label from it. Both the dismiss and OK callbacks are
 * remembered bound references to the view model's onDismissRequest, passed to AlertDialog.show.
 * Ending the restart group registers a NoInternetDialogRestart, which holds the flags and the view
 * model so recomposition can run this method again.
 */
package app.ui.compose3;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.components.AlertDialog;
import app.compat.calls.LocalViewModelStoreOwner;
import app.compat.calls.ViewModel;
import app.ui.components.StateCollector;
import app.ui.corporate.NoInternetDialogRestart;
import app.ui.payment.ViewModelKeyFactory;
import app.ui.util.SystemBarsKt;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelProvider;
import app.ui.StringResolver;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KFunction;

import promo.PromoRepository;

/**
 * The no-internet dialog of noInternetRoute: PaymentCoroutineAdapter.NoInternetDialog alone (that
 * class also holds a copy of a newer Stripe Link's account state, which the served Stripe lacks).
 */
public abstract class NoInternetAlert {

    public static final void NoInternetDialog(PromoRepository viewModel, Composer composerInterface, int flags) {
        ComposerImpl composer = (ComposerImpl) composerInterface;
        composer.startRestartGroup(-88716953);
        // Bit 2 is forced on so that skipping depends only on bit 1. With flags 0, marker is 2 and
        // (2 & 3) == 2, so the body is skipped if the composer allows it. With flags 1, marker is
        // 3 and the body runs.
        int marker = flags | 2;
        if ((marker & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // With bit 1 set and defaults still valid, the passed view model is kept. Otherwise a
            // new one is resolved and replaces the argument, so a null argument is only safe on
            // this path.
            if ((flags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                // No view model passed in: obtain one from the current owner
                composer.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composer);
                if (owner == null) {
                    // Composing this dialog outside any ViewModelStoreOwner fails here rather than
                    // later.
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory key = ViewModelKeyFactory.create(owner, composer);
                composer.startReplaceableGroup(1729797275);
                // Owners with a default factory supply their own creation extras; any other owner
                // gets CreationExtras.Empty.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                androidx.lifecycle.ViewModel created = ViewModel.viewModel(PromoRepository.class, owner, key, extras, composer);
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                viewModel = (PromoRepository) created;
            }
            composer.endDefaults();
            // The strings state is read three times below, so a new value recomposes this method
            // and resolves all three texts again.
            State uiState = StateCollector.collectAsState(viewModel.getStrings(), composer);
            String title = SystemBarsKt.resolveString((StringResolver) uiState.getValue(), "no.internet.title", composer);
            String description = SystemBarsKt.resolveString((StringResolver) uiState.getValue(), "no.internet.description", composer);
            String okLabel = SystemBarsKt.resolveString((StringResolver) uiState.getValue(), "alert.ok", composer);
            composer.startReplaceGroup(1207343258);
            // The reference is rebuilt only when the view model changes or nothing is remembered
            // yet, so the same callback object survives recomposition.
            boolean changed = composer.changed(viewModel);
            Object cached = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || cached == empty) {
                cached = new NoInternetDialogAction(0, viewModel, PromoRepository.class, "onDismissRequest", "onDismissRequest()V", 0, 17);
                composer.updateRememberedValue(cached);
            }
            KFunction onDismissRef = (KFunction) cached;
            composer.endReplaceGroup();
            Function0 onDismiss = (Function0) onDismissRef;
            composer.startReplaceGroup(1207349786);
            boolean changedOk = composer.changed(viewModel);
            Object cachedOk = composer.rememberedValue();
            if (changedOk || cachedOk == empty) {
                // Kind 18 differs from the dismiss reference only in its kind, so pressing OK also
                // calls onDismissRequest.
                cachedOk = new NoInternetDialogAction(0, viewModel, PromoRepository.class, "onDismissRequest", "onDismissRequest()V", 0, 18);
                composer.updateRememberedValue(cachedOk);
            }
            KFunction onOkRef = (KFunction) cachedOk;
            composer.endReplaceGroup();
            Function0 onOk = (Function0) onOkRef;
            AlertDialog.show(onDismiss, "📡", null, title, 0L, description, 0L, null, null, null, okLabel, onOk, 0L, false, false, null, null, null, null, null, null, 0L, null, composer, 48, 0, 0, 8385492);
        }
        // endRestartGroup returns null when the group needs no restart; only then is no restart
        // lambda registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new NoInternetDialogRestart(flags, 29, viewModel));
        }
    }
}
