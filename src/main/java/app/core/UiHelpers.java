package app.core;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.errors.ScopedViewModel;
import app.ui.components.AlertDialog;
import app.ui.components.FlowStateCollector;
import app.ui.components.StateCollector;
import app.ui.util.SystemBarsKt;
import app.continuations.DispatchFunction;
import app.continuations.RouteActionFunction;
import kotlin.reflect.KFunction;
import app.conversation.ui.MultiActionLambda;
import app.intercom.ui.ComposableAdapter;
import payment.PaymentSheetViewModel;
import payment.PaymentSheetActions;
import payment.PaymentSheetUiState;
import payment.PaymentSheetEffect1;
import payment.PaymentSheetEffect2;
import payment.PaymentSheetEffect3;
import app.ui.StringResolver;
import app.compat.calls.LocalViewModelStoreOwner;
import app.ui.payment.ViewModelKeyFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ScopeUpdateScope;
import runtime.ComposeUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import units.Unit;
import effects.ComposeCoroutines;
import coroutines.CoroutineScope;

public abstract class UiHelpers {

    /**
     * Composable that shows the payment error alert, resolving the view model from the current
     * owner unless the caller supplied one.
     */
    public static final void showPaymentErrorDialog(final ScopedViewModel viewModel, Composer composer, final int changed) {
        final ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2119937413);
        ScopedViewModel resolvedViewModel;
        // Skips the whole body when the parameters are unchanged and recomposition allows
        // skipping.
        if (((changed | 2) & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            resolvedViewModel = viewModel;
        } else {
            composerImpl.startDefaults();
            // Keeps the caller's view model when the defaults are still valid.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                resolvedViewModel = viewModel;
            } else {
                composerImpl.startReplaceGroup(1890788296);
                final ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composerImpl);
                // A ViewModelStoreOwner is required to create the default view model.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                final ViewModelProvider.Factory key = ViewModelKeyFactory.create(owner, composerImpl);
                composerImpl.startReplaceGroup(1729797275);
                final CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                final ViewModel model = app.compat.calls.ViewModel.viewModel(ScopedViewModel.class, owner, key, extras, composerImpl);
                // Each end closes one of the two replace groups opened above, in reverse order.
                composerImpl.endReplaceGroup();
                composerImpl.endReplaceGroup();
                resolvedViewModel = (ScopedViewModel) model;
            }
            composerImpl.endDefaults();
            final State collectAsState = StateCollector.collectAsState(resolvedViewModel.scope.observe(), composerImpl);
            final String resolveString = SystemBarsKt.resolveString((StringResolver) collectAsState.getValue(), "payment.error", composerImpl);
            final String resolveString2 = SystemBarsKt.resolveString((StringResolver) collectAsState.getValue(), "alert.ok", composerImpl);
            composerImpl.startReplaceableGroup(-1910063614);
            boolean changedInstance = composerImpl.changedInstance(resolvedViewModel);
            Object obj = composerImpl.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            // The dismiss callback is rebuilt only when the view model instance changes, so the
            // dialog sees a stable lambda otherwise.
            if (changedInstance || obj == empty) {
                obj = new RouteActionFunction(0, resolvedViewModel, ScopedViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 8);
                composerImpl.updateRememberedValue(obj);
            }
            final KFunction functionMember = (KFunction) obj;
            composerImpl.endReplaceableGroup();
            final Function0 onDismiss = (Function0) functionMember;
            composerImpl.startReplaceableGroup(-1910058937);
            boolean changedInstance2 = composerImpl.changedInstance(resolvedViewModel);
            Object obj2 = composerImpl.rememberedValue();
            if (changedInstance2 || obj2 == empty) {
                final RouteActionFunction onPositive = new RouteActionFunction(0, resolvedViewModel, ScopedViewModel.class, "onPositiveButtonClick", "onPositiveButtonClick()V", 0, 9);
                composerImpl.updateRememberedValue(onPositive);
                obj2 = onPositive;
            }
            final KFunction functionMember2 = (KFunction) obj2;
            composerImpl.endReplaceableGroup();
            AlertDialog.show(onDismiss, "\u26a0\ufe0f", null, resolveString, 0L, null, 0L, null, null, null, resolveString2, (Function0) functionMember2, 0L, false, false, null, null, null, null, null, null, 0L, null, composerImpl, 48, 0, 0, 8385524);
        }
        final ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // Lets the runtime re-invoke this composable with the same view model and flags.
        endRestartGroup.updateScope(new DispatchFunction(changed, 3, resolvedViewModel));
    }

    /**
     * Composable that wires the payment sheet view model to its actions with two one-shot effects,
     * a keyed effect and a disposable effect.
     */
    public static final void showMainContent(final PaymentSheetViewModel paymentSheetViewModel, final PaymentSheetActions paymentSheetActions, Composer composer, final int changed) {
        final ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(356178850);
        int dirty;
        // Records whether each parameter changed, 2 bits per parameter, when the caller has not
        // already said so.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(paymentSheetViewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changedInstance(paymentSheetActions) ? 32 : 16;
        }
        // 0x12 means both parameters are unchanged, so the body can be skipped.
        if ((dirty & 19) == 0x12 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            final MutableState uiState = FlowStateCollector.collectAsState(paymentSheetViewModel.uiStateFlow, null, composerImpl, 0, 1);
            final MutableState statusState = FlowStateCollector.collectAsState(paymentSheetViewModel.statusFlow, null, composerImpl, 0, 1);
            final CoroutineScope scope = ComposeCoroutines.rememberScope(composerImpl);
            final Unit unit = Unit.INSTANCE;
            composerImpl.startReplaceableGroup(1934803320);
            final boolean changedFirst = composerImpl.changedInstance(paymentSheetViewModel) | composerImpl.changedInstance(paymentSheetActions);
            Object firstEffect = composerImpl.rememberedValue();
            final ComposerEmpty empty = ComposerEmpty2.EMPTY;
            if (changedFirst || firstEffect == empty) {
                firstEffect = new PaymentSheetEffect1(paymentSheetViewModel, paymentSheetActions, null);
                composerImpl.updateRememberedValue(firstEffect);
            }
            final Function2 firstBlock = (Function2) firstEffect;
            composerImpl.end(false);
            // Keyed on Unit, so this effect starts once and is not restarted by recomposition.
            ComposeUtils.launchedEffect(composerImpl, unit, firstBlock);
            composerImpl.startReplaceableGroup(1934808676);
            final boolean changedSecond = composerImpl.changedInstance(paymentSheetViewModel) | composerImpl.changedInstance(paymentSheetActions);
            Object secondEffect = composerImpl.rememberedValue();
            if (changedSecond || secondEffect == empty) {
                secondEffect = new PaymentSheetEffect2(paymentSheetViewModel, paymentSheetActions, null);
                composerImpl.updateRememberedValue(secondEffect);
            }
            final Function2 secondBlock = (Function2) secondEffect;
            composerImpl.end(false);
            ComposeUtils.launchedEffect(composerImpl, unit, secondBlock);
            final PaymentSheetUiState uiStateValue = (PaymentSheetUiState) uiState.getValue();
            final Boolean statusValue = (Boolean) statusState.getValue();
            // Unboxes the status so a null value fails here rather than inside the effect.
            statusValue.booleanValue();
            composerImpl.startReplaceableGroup(1934817260);
            final boolean changedThird = composerImpl.changedInstance(paymentSheetActions) | composerImpl.changed(uiState) | composerImpl.changed(statusState) | composerImpl.changedInstance(paymentSheetViewModel);
            Object thirdEffect = composerImpl.rememberedValue();
            if (changedThird || thirdEffect == empty) {
                thirdEffect = new PaymentSheetEffect3(paymentSheetActions, paymentSheetViewModel, uiState, statusState, null);
                composerImpl.updateRememberedValue(thirdEffect);
            }
            final Function2 thirdBlock = (Function2) thirdEffect;
            composerImpl.end(false);
            // Restarts whenever either the UI state or the status value changes.
            ComposeUtils.launchedEffectWithKeys(uiStateValue, statusValue, thirdBlock, composerImpl);
            composerImpl.startReplaceableGroup(1934826264);
            final boolean changedDisposable = composerImpl.changedInstance(paymentSheetViewModel) | composerImpl.changedInstance(scope) | composerImpl.changedInstance(paymentSheetActions);
            Object disposable = composerImpl.rememberedValue();
            if (changedDisposable || disposable == empty) {
                disposable = new MultiActionLambda(paymentSheetViewModel, scope, paymentSheetActions, 16);
                composerImpl.updateRememberedValue(disposable);
            }
            final Function1 function1 = (Function1) disposable;
            composerImpl.end(false);
            // Keyed on Unit, so the cleanup runs only when this composable leaves the composition.
            ComposeUtils.disposableEffect(unit, function1, composerImpl);
        }
        final RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope == null) {
            return;
        }
        recomposeScope.updateScope = new ComposableAdapter(paymentSheetViewModel, paymentSheetActions, changed, 4);
    }


    public static void applyImageTint(ImageView imageView, ColorStateList colorStateList) {
        int sdkInt = Build.VERSION.SDK_INT;
        imageView.setImageTintList(colorStateList);
        // On API 21 the tint is not applied until the drawable state is refreshed and the drawable
        // is set again.
        if (sdkInt == 21) {
            Drawable drawable = imageView.getDrawable();
            if (drawable != null && imageView.getImageTintList() != null) {
                if (drawable.isStateful()) {
                    drawable.setState(imageView.getDrawableState());
                }
                imageView.setImageDrawable(drawable);
            }
        }
    }
}
