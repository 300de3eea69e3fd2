/*
 * Re-runs ButtonContent.show with the captured button settings each time Compose invokes it with a
 * composer, and returns Unit.
 */
package app.payment.ui;

import androidx.compose.runtime.Composer;

import app.config.ButtonConfig;
import app.ui.payment.ButtonContent;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentWrapper implements Function2 {

    public final ButtonConfig config;
    public final long timeoutMillis;
    public final boolean isVisible;
    public final boolean isActive;
    public final Function0 onDismiss;

    /**
     * The trailing int is accepted but never stored, so every re-run uses the fixed flags built in
     * invoke.
     */
    public ButtonContentWrapper(ButtonConfig config, long timeoutMillis, boolean isVisible, boolean isActive,
            Function0 onDismiss, int unused) {
        this.config = config;
        this.timeoutMillis = timeoutMillis;
        this.isVisible = isVisible;
        this.isActive = isActive;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The flags come from the constant 0x30001 rather than from any captured value, and the
        // changed argument of invoke is never read.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(0x30001);

        ButtonContent.show(config, timeoutMillis, isVisible, isActive, onDismiss, c, changedBits);

        return Unit.INSTANCE;
    }
}
