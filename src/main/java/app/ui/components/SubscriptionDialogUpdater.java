package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.subscription.SubscriptionViewModel;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of SubscriptionDialog.SubscriptionDialog (kind 0): it shows the valid-for dialog
 * again with the captured view model, dismiss action and list, bit 1 of the changed flags forced
 * on.
 */
public final class SubscriptionDialogUpdater implements Function2 {
    public final Object viewModel;
    public final Function0 onDismiss;
    public final List items;
    public final int changed;
    public final int kind;

    public SubscriptionDialogUpdater(Object viewModel, Function0 onDismiss, List items, int changed, int kind) {
        this.viewModel = viewModel;
        this.onDismiss = onDismiss;
        this.items = items;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SubscriptionDialog.SubscriptionDialog((SubscriptionViewModel) this.viewModel, this.onDismiss, this.items, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
