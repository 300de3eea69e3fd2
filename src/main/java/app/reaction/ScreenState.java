/*
 * Serves as the restart lambda for the InfoCard composable. It captures all of InfoCard's
 * arguments plus the changed flags from the original call, and invoke calls InfoCard again with
 * the Composer it receives.
 */
package app.reaction;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.core.ScreenComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenState implements Function2 {
    public final String title;
    public final String subtitle;
    public final String caption;
    public final long timeoutMillis;
    public final float scale;
    public final boolean enabled;
    /**
     * Flags from the first call, reused unchanged on every restart.
     */
    public final int changedFlags;

    public ScreenState(String title, String subtitle, String caption, long timeoutMillis, float scale, boolean enabled, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.timeoutMillis = timeoutMillis;
        this.scale = scale;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        ((Integer) changed).getClass();
        // ORs 1 into the saved flags before updateChangedFlags, so saved flags 6 become 7. The
        // Integer argument is only null-checked by getClass and is not merged.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        String title = this.title;
        float scale = this.scale;
        boolean enabled = this.enabled;
        ScreenComposablesKt.InfoCard(title, subtitle, caption, timeoutMillis, scale, enabled, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
