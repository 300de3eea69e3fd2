/*
 * Renders a delete-card confirmation as a composable and builds a font resolver for a given
 * context. DeleteCardDialog looks up its view model from the current ViewModelStoreOwner when the
 * caller leaves the default in place. It collects localized strings and a deleting flag from that
 * view model as Compose state. It remembers one callback per button, and these stay the same
 * objects across recompositions while the view model instance is unchanged. All of these go into
 * AlertDialog.show, and the restart lambda registered at the end is built with the resolved view
 * model. createClient does not depend on the dialog and needs only an Android context.
 */
package app.core;

import android.content.Context;
import android.os.Build;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.cards.delete.DeleteCardViewModel;
import app.ui.components.AlertDialog;
import app.cards.delete.DeleteCardDialogRestart;
import app.cards.delete.DeleteCardDialogAction;
import app.ui.StringResolver;
import app.theme2.Palette;
import app.ui.util.SystemBarsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.font.AndroidFontLoader;
import androidx.compose.ui.text.font.AndroidFontResolveInterceptor;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.FontFamilyResolverKt;
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter;
import androidx.compose.ui.text.font.FontWeightAdjustmentHelperApi31;
import androidx.compose.ui.text.font.PlatformFontFamilyTypefaceAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.compat.calls.LocalViewModelStoreOwner;
import app.ui.components.StateCollector;
import app.ui.payment.ViewModelKeyFactory;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KFunction;

public abstract class CardDialogs {
    public static final int STABILITY = 0;

    /**
     * Group start and end calls must keep the same order and count on every pass, because
     * remembered values are read back by slot position; inserting or moving a remember block would
     * make later reads pick up a value stored by a different call.
     */
    public static final void DeleteCardDialog(DeleteCardViewModel viewModel, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(217637683);
        DeleteCardViewModel vm;
        // The body is skipped only when bit 0 of changed is clear and the composer reports it may
        // skip. For example, changed = 0 gives (0 | 2) & 3 = 2, so it can skip, while changed = 1
        // gives 3 and always runs the body.
        if (((changed | 2) & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            vm = viewModel;
        } else {
            composerImpl.startDefaults();
            // A clear bit 0 or invalid defaults means the view model is looked up here. With
            // changed = 1 and valid defaults, the caller's viewModel is used as it is.
            if ((changed & 1) == 0 || composerImpl.getDefaultsInvalid()) {
                // Obtain the view model from the current owner when the default argument is used.
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composerImpl);
                if (owner != null) {
                    ViewModelProvider.Factory factory = ViewModelKeyFactory.create(owner, composerImpl);
                    composerImpl.startReplaceableGroup(1729797275);
                    // Creation extras come from the owner's defaults when it provides them and are
                    // empty otherwise; the factory from ViewModelKeyFactory is passed along with
                    // them.
                    ViewModel created = app.compat.calls.ViewModel.viewModel(DeleteCardViewModel.class, owner, factory, owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composerImpl);
                    composerImpl.endReplaceableGroup();
                    composerImpl.endReplaceableGroup();
                    vm = (DeleteCardViewModel) created;
                } else {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
            } else {
                composerImpl.skipToGroupEnd();
                vm = viewModel;
            }
            composerImpl.endDefaults();
            // The collected resolver is read again for each of the four keys below, and a new
            // emission recomposes this body so that all four texts are resolved again.
            State strings = StateCollector.collectAsState(vm.getCoroutineContext().observe(), composerImpl);
            String title = SystemBarsKt.resolveString((StringResolver) strings.getValue(), "alert.delete.card.title", composerImpl);
            String description = SystemBarsKt.resolveString((StringResolver) strings.getValue(), "alert.delete.card.description", composerImpl);
            String submitText = SystemBarsKt.resolveString((StringResolver) strings.getValue(), "alert.delete.card.submit", composerImpl);
            String cancelText = SystemBarsKt.resolveString((StringResolver) strings.getValue(), "prompt_cancel", composerImpl);
            // The deleting flag is unboxed into isLoading further down, so a null value here would
            // throw at that point.
            State loadingState = StateCollector.collectAsState(vm.isDeleting(), composerImpl);
            composerImpl.startReplaceGroup(821523842);
            boolean dismissChanged = composerImpl.changedInstance(vm);
            Object rememberedDismiss = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A new action object is built only on the first pass or when a different view model
            // instance arrives. Otherwise the stored one is reused, so the dialog receives an
            // unchanged callback.
            if (dismissChanged || rememberedDismiss == empty) {
                rememberedDismiss = new DeleteCardDialogAction(0, vm, DeleteCardViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 18);
                composerImpl.updateRememberedValue(rememberedDismiss);
            }
            KFunction onDismiss = (KFunction) rememberedDismiss;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(821529703);
            boolean positiveChanged = composerImpl.changedInstance(vm);
            Object rememberedPositive = composerImpl.rememberedValue();
            if (positiveChanged || rememberedPositive == empty) {
                rememberedPositive = new DeleteCardDialogAction(0, vm, DeleteCardViewModel.class, "onPositiveButtonClick", "onPositiveButtonClick()V", 0, 19);
                composerImpl.updateRememberedValue(rememberedPositive);
            }
            KFunction onPositive = (KFunction) rememberedPositive;
            composerImpl.endReplaceGroup();
            boolean isLoading = (Boolean) loadingState.getValue();
            long positiveColor = Palette.destructiveColor();
            composerImpl.startReplaceGroup(821536162);
            boolean cancelChanged = composerImpl.changedInstance(vm);
            Object rememberedCancel = composerImpl.rememberedValue();
            if (cancelChanged || rememberedCancel == empty) {
                // Cancel is bound to onDismissRequest, the same method as dismissing the dialog,
                // but it sits in its own remembered slot, so the two callbacks are separate
                // objects.
                rememberedCancel = new DeleteCardDialogAction(0, vm, DeleteCardViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 20);
                composerImpl.updateRememberedValue(rememberedCancel);
            }
            KFunction onCancel = (KFunction) rememberedCancel;
            composerImpl.endReplaceGroup();
            // Passes the dismiss, cancel and confirm callbacks together with the resolved texts,
            // the destructive color for the confirm button and the loading flag.
            AlertDialog.show((Function0) onDismiss, "😮", null, title, 0L, description, 0L, null, cancelText, (Function0) onCancel, submitText, (Function0) onPositive, positiveColor, isLoading, false, null, null, null, null, null, null, 0L, null, composerImpl, 48, 0, 0, 8372436);
        }
        // The scope is null-checked because endRestartGroup may return no scope, and in that case
        // no restart lambda is registered.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda is built with changed and the vm resolved above, not with the
            // original viewModel argument.
            scope.updateScope(new DeleteCardDialogRestart(changed, 9, vm));
        }
    }

    /**
     * Builds a resolver that loads fonts through the given context and uses the global typeface
     * request cache, which it shares with other resolvers that use the same cache.
     */
    public static final FontFamily.Resolver createClient(Context context) {
        AndroidFontLoader provider = new AndroidFontLoader(context);
        // Below API 31 the adjustment is 0. From API 31 on, the helper reads it from the context's
        // configuration, so a user who has chosen bold text gets a non-zero value.
        int version = Build.VERSION.SDK_INT >= 31 ? FontWeightAdjustmentHelperApi31.INSTANCE.fontWeightAdjustment(context) : 0;
        AndroidFontResolveInterceptor gmsAndroidHealthConnectVersion = new AndroidFontResolveInterceptor(version);
        // Both the list-based adapter and the platform adapter are supplied, so the resolver can
        // turn font-list families as well as platform families into typefaces.
        return new FontFamilyResolverImpl(provider, gmsAndroidHealthConnectVersion, FontFamilyResolverKt.getGlobalTypefaceRequestCache(), new FontListFontFamilyTypefaceAdapter(), new PlatformFontFamilyTypefaceAdapter());
    }
}
