/*
 * Compose and view helpers for the payment screens. showPaymentErrorDialog either uses the passed
 * ScopedViewModel or, in the default path, resolves one from the LocalViewModelStoreOwner. It
 * observes the model's string resolver to get the error and OK texts, then shows an alert dialog
 * whose callbacks call onDismissRequest and onPositiveButtonClick. showMainContent forwards to the
 * US bank account emitters, and applyImageTint sets an ImageView's tint with an extra refresh on
 * API level 21.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.errors.ScopedViewModel;
import app.ui.components.AlertDialog;
import app.ui.components.StateCollector;
import app.ui.util.SystemBarsKt;
import app.continuations.DispatchFunction;
import app.continuations.RouteActionFunction;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountEmittersKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel;
import kotlin.reflect.KFunction;
import app.ui.StringResolver;
import app.compat.calls.LocalViewModelStoreOwner;
import app.ui.payment.ViewModelKeyFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function0;

public abstract class UiHelpers {

    /**
     * changed holds Compose change bits. Bit 0 rules out skipping and, while defaults are still
     * valid, keeps the passed viewModel instead of resolving one.
     */
    public static final void showPaymentErrorDialog(final ScopedViewModel viewModel, Composer composer, final int changed) {
        final ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2119937413);
        ScopedViewModel resolvedViewModel;
        // Trace: changed 0 gives (0|2)&3 = 2, so the whole body may be skipped when the composer
        // is skipping. changed 1 gives 3, so the body always runs.
        if (((changed | 2) & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            resolvedViewModel = viewModel;
        } else {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                resolvedViewModel = viewModel;
            } else {
                // Default path: the passed viewModel is ignored and one is looked up from the
                // owner. The owner must exist, or IllegalStateException is thrown.
                composerImpl.startReplaceGroup(1890788296);
                final ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composerImpl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                final ViewModelProvider.Factory key = ViewModelKeyFactory.create(owner, composerImpl);
                composerImpl.startReplaceGroup(1729797275);
                // Owners without a default factory get empty creation extras.
                final CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                final ViewModel model = app.compat.calls.ViewModel.viewModel(ScopedViewModel.class, owner, key, extras, composerImpl);
                composerImpl.endReplaceGroup();
                // The two replace groups close in the reverse order of their opening.
                composerImpl.endReplaceGroup();
                resolvedViewModel = (ScopedViewModel) model;
            }
            composerImpl.endDefaults();
            // Both strings read the current value of the state collected from scope.observe().
            final State collectAsState = StateCollector.collectAsState(resolvedViewModel.scope.observe(), composerImpl);
            final String resolveString = SystemBarsKt.resolveString((StringResolver) collectAsState.getValue(), "payment.error", composerImpl);
            final String resolveString2 = SystemBarsKt.resolveString((StringResolver) collectAsState.getValue(), "alert.ok", composerImpl);
            composerImpl.startReplaceableGroup(-1910063614);
            boolean changedInstance = composerImpl.changedInstance(resolvedViewModel);
            Object obj = composerImpl.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            // The dismiss callback is rebuilt only when the view model instance changes or the
            // slot is empty, so recompositions for one model reuse the same function object.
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
            // The confirm callback follows the same rule, kept in its own replaceable group.
            if (changedInstance2 || obj2 == empty) {
                final RouteActionFunction onPositive = new RouteActionFunction(0, resolvedViewModel, ScopedViewModel.class, "onPositiveButtonClick", "onPositiveButtonClick()V", 0, 9);
                composerImpl.updateRememberedValue(onPositive);
                obj2 = onPositive;
            }
            final KFunction functionMember2 = (KFunction) obj2;
            composerImpl.endReplaceableGroup();
            // onDismiss is passed first, the error and OK texts fill the dialog's text slots, and
            // the confirm callback goes right after the OK text.
            AlertDialog.show(onDismiss, "\u26a0\ufe0f", null, resolveString, 0L, null, 0L, null, null, null, resolveString2, (Function0) functionMember2, 0L, false, false, null, null, null, null, null, null, 0L, null, composerImpl, 48, 0, 0, 8385524);
        }
        final ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        // A null restart scope means there is nothing to register. Otherwise the scope gets a
        // DispatchFunction holding the original changed flags and the resolved view model.
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.updateScope(new DispatchFunction(changed, 3, resolvedViewModel));
    }

    /**
     * The US bank account form's emitters (its result, screen state and bank account launcher
     * effects), run for the form's view model and arguments as the payment sheet runs them.
     */
    public static final void showMainContent(final USBankAccountFormViewModel paymentSheetViewModel, final USBankAccountFormArguments paymentSheetActions, Composer composer, final int changed) {
        USBankAccountEmittersKt.USBankAccountEmitters(paymentSheetViewModel, paymentSheetActions, composer, changed);
    }


    /**
     * The tint is set on every API level. On level 21 only, a non-null drawable with a non-null
     * tint is given the view's drawable state when it is stateful, then set on the view again.
     */
    public static void applyImageTint(ImageView imageView, ColorStateList colorStateList) {
        int sdkInt = Build.VERSION.SDK_INT;
        imageView.setImageTintList(colorStateList);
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
