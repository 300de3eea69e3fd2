/*
 * Shows a list dialog of subscription validity lines, with a localised title and close label taken
 * from a SubscriptionViewModel that is passed in or fetched from the current ViewModelStoreOwner.
 * onDismiss serves both as the dismiss request and as the close button action. A separate helper
 * checks whether a Double lies in the closed range from 0 to 1.
 */
package app.ui.components;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.ui.payment.ViewModelKeyFactory;
import app.ui.util.SystemBarsKt;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelProvider;
import app.ui.StringResolver;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import app.profile.ListDialogKt;
import app.subscription.SubscriptionViewModel;
import app.compat.calls.LocalViewModelStoreOwner;

import java.util.List;

/**
 * Composable function for displaying the subscription period information dialog.
 *
 */
public abstract class SubscriptionDialog {

    /**
     * Checks whether a value lies within the range from 0 to 1.
     *
     * @param validity The value to check
     * @return true if the value is not NaN and between 0 and 1 (inclusive),
     *         false otherwise
     */
    public static boolean isValidFraction(Double validity) {
        // Unboxing a null argument throws NullPointerException. Values such as 0.5 and 1.0 pass,
        // while -0.1, 1.5 and NaN fail.
        return !validity.isNaN() && (validity >= 0) && (validity <= 1);
    }

    public static void SubscriptionDialog(SubscriptionViewModel viewModel, Function0 onDismiss, List validityText, Composer composer, int $completed) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(46982877);
        // Each argument owns three bits: 16 or 32 marks onDismiss as unchanged or changed, 128 or
        // 256 does the same for validityText, and 2 fills the view model's slot.
        int $changed = $completed | 2 | ($composer.changed(onDismiss) ? 32 : 16) | ($composer.changed(validityText) ? 256 : 128);
        SubscriptionViewModel viewModel2;
        // Mask 147 keeps bits 0, 1, 4 and 7. Matching 146 means the force bit is clear and both
        // arguments compared unchanged, so the body can be skipped.
        if (($changed & 147) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            viewModel2 = viewModel;
        } else {
            $composer.startDefaults();
            int $dirty;
            if (($completed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                // -15 clears bits 1 to 3, dropping the view model's change state before the flags
                // are passed on.
                $dirty = $changed & -15;
                viewModel2 = viewModel;
            } else {
                $composer.startReplaceGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent($composer);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // A missing owner fails above; otherwise the factory and extras resolve a
                // SubscriptionViewModel scoped to that owner.
                ViewModelProvider.Factory factory = ViewModelKeyFactory.create(owner, $composer);
                $composer.startReplaceGroup(1729797275);
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel view = app.compat.calls.ViewModel.viewModel(SubscriptionViewModel.class, owner, factory, extras, $composer);
                $composer.endReplaceGroup();
                $composer.endReplaceGroup();
                viewModel2 = (SubscriptionViewModel) view;
                $dirty = $changed & -15;
            }
            $composer.endDefaults();
            State translations = StateCollector.collectAsState(viewModel2.getLocalizationRepository().observe(), $composer);
            // The flag expression moves onDismiss's bits 4 to 6 down to bits 1 to 3 and up to bits
            // 16 to 18, the slots of ListDialog's first and sixth arguments, and keeps
            // validityText in bits 7 to 9 for the third. The final 200 sets bits 3, 6 and 7, which
            // match the null argument and the two false arguments.
            ListDialogKt.ListDialog(onDismiss, SystemBarsKt.resolveString((StringResolver) translations.getValue(), "subscription.valid.for", $composer), validityText, null, SystemBarsKt.resolveString((StringResolver) translations.getValue(), "close.button", $composer), onDismiss, false, false, $composer, $dirty >> 3 & 0xe | $dirty & 0x380 | $dirty << 12 & 0x70000, 200);
        }
        ScopeUpdateScope $this$updateScope$iv = $composer.endRestartGroup();
        if ($this$updateScope$iv != null) {
            // The restart lambda is given the resolved view model together with the original
            // arguments.
            $this$updateScope$iv.updateScope(new SubscriptionDialogUpdater(viewModel2, onDismiss, validityText, $completed, 0));
        }
    }
}
