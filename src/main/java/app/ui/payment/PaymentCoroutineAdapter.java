package app.ui.payment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.map.ScreenActionReference;
import app.reflect.FunctionMember;
import app.ui.components.AlertDialog;
import app.ui.components.BitmapViewModelKt;
import app.ui.components.StateCollector;
import app.ui.compose3.NoInternetViewModel;
import app.ui.corporate.DispatchLambda;
import app.ui.state.StateFlowHolder;
import app.ui.util.SystemBarsKt;
import callbacks.Callback;
import di.ViewModelKey;
import link.account.LinkAccount;
import linking.LinkResult;
import localization.StringResolver;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerEmpty2;
import runtime.ComposerImpl;
import runtime.RecomposeScope;
import runtime.State;
import scopes.ScopeHolder;
import viewmodel.CreationExtras;
import viewmodel.EmptyCreationExtras;
import viewmodelcompose.LocalOwnerProvider;

public abstract class PaymentCoroutineAdapter {

    /**
     * Shows the no-internet alert. When bit 1 of flags is set and the composer's defaults are
     * still valid, the passed view model is kept. Otherwise one is always looked up from the
     * current owner.
     */
    public static final void NoInternetDialog(NoInternetViewModel viewModel, Composer composerInterface, int flags) {
        ComposerImpl composer = (ComposerImpl) composerInterface;
        composer.startGroup(-88716953);
        // Forcing bit 2 on means skipping can only happen when bit 1 of flags is clear and the
        // composer allows it.
        int marker = flags | 2;
        if ((marker & 3) == 2 && composer.shouldSkip()) {
            composer.skipGroup();
        } else {
            composer.startDefaults();
            if ((flags & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipGroup();
            } else {
                // No view model passed in: obtain one from the current owner
                composer.startKey(1890788296);
                ViewModelStoreOwner owner = LocalOwnerProvider.current(composer);
                // Without an owner there is no store to keep the view model in, so fail here
                // rather than later.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelKey key = ViewModelScopeResolver.resolveScope(owner, composer);
                composer.startKey(1729797275);
                // Owners that supply default creation extras pass them through. Any other owner
                // gets the empty extras.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE;
                ViewModel created = BitmapViewModelKt.viewModelOfClass(NoInternetViewModel.class, owner, key, extras, composer);
                // These two group ends close the keys opened above in reverse order. Removing or
                // reordering one unbalances the composer's groups.
                composer.endGroup(false);
                composer.endGroup(false);
                viewModel = (NoInternetViewModel) created;
            }
            composer.endDefaults();
            // The collected state value is used as the string resolver for all three labels. It is
            // read again on each call.
            State uiState = StateCollector.collectAsState(viewModel.stateHolder.flow(), composer);
            String title = SystemBarsKt.resolveString((StringResolver) uiState.getValue(), "no.internet.title", composer);
            String description = SystemBarsKt.resolveString((StringResolver) uiState.getValue(), "no.internet.description", composer);
            String okLabel = SystemBarsKt.resolveString((StringResolver) uiState.getValue(), "alert.ok", composer);
            composer.startInnerKey(1207343258);
            // The callback is remembered per view model. It is rebuilt only when the view model
            // changes or when nothing has been stored yet (the empty sentinel).
            boolean changed = composer.changed(viewModel);
            Object cached = composer.rememberedValue();
            ComposerEmpty empty = ComposerEmpty2.INSTANCE;
            if (changed || cached == empty) {
                cached = new ScreenActionReference(0, viewModel, NoInternetViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 17);
                composer.updateRememberedValue(cached);
            }
            FunctionMember onDismissRef = (FunctionMember) cached;
            composer.endGroup(false);
            Callback onDismiss = (Callback) onDismissRef;
            composer.startInnerKey(1207349786);
            boolean changedOk = composer.changed(viewModel);
            Object cachedOk = composer.rememberedValue();
            if (changedOk || cachedOk == empty) {
                // This targets the same onDismissRequest method as the dismiss callback. Only the
                // last argument differs, so OK and dismiss act alike.
                cachedOk = new ScreenActionReference(0, viewModel, NoInternetViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 18);
                composer.updateRememberedValue(cachedOk);
            }
            FunctionMember onOkRef = (FunctionMember) cachedOk;
            composer.endGroup(false);
            Callback onOk = (Callback) onOkRef;
            AlertDialog.show(onDismiss, "📡", null, title, 0L, description, 0L, null, null, null, okLabel, onOk, 0L, false, false, null, null, null, null, null, null, 0L, null, composer, 48, 0, 0, 8385492);
        }
        // The restart block captures the resolved view model and the original flags, so
        // recomposition reuses this instance.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DispatchLambda(flags, 29, viewModel);
        }
    }

    /**
     * Reads the state flow's current value as the selected account. Any value that is not a
     * LinkAccount fails the cast.
     */
    public static final LinkResult buildState(ScopeHolder holder) {
        LinkAccount selectedAccount = (LinkAccount) ((StateFlowHolder) holder.stateOwner.stateFlow).getValue();
        return new LinkResult(selectedAccount);
    }
}
