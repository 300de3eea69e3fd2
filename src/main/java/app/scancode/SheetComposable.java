/*
 * Replays a ScanScreenContentKt.BottomBar call with six stored values plus the Composer from
 * invoke. The int stored as timeoutMillis, with its lowest bit set, is passed through
 * updateChangedFlags as the changed flags.
 */
package app.scancode;

import app.ui.components.ScanScreenContentKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SheetComposable implements Function2 {
    /**
     * Fields are passed to BottomBar by position in this order: the long, a boolean, a Function0,
     * two booleans, then the second Function0.
     */
    public final long enabled;
    public final boolean onAction;
    public final Function0 checked;
    public final boolean visible;
    public final boolean available;
    public final Function0 onDismiss;
    public final int timeoutMillis;

    public SheetComposable(long enabled, boolean onAction, Function0 checked, boolean visible, boolean available, Function0 onDismiss, int timeoutMillis) {
        this.enabled = enabled;
        this.onAction = onAction;
        this.checked = checked;
        this.visible = visible;
        this.available = available;
        this.onDismiss = onDismiss;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example, a stored 0 becomes 1 and a stored 4 becomes 5 before updateChangedFlags.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.timeoutMillis | 1);
        boolean available = this.available;
        Function0 onDismiss = this.onDismiss;
        ScanScreenContentKt.BottomBar(this.enabled, this.onAction, this.checked, this.visible, available, onDismiss, composer, updated);
        return Unit.INSTANCE;
    }
}
