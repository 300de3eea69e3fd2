/*
 * Keeps the arguments of one ComponentFactory.drawIndicator call so the composition can run it
 * again with a fresh Composer when the scope restarts. invoke passes every captured value through
 * unchanged. The one exception is the changed mask, which gets bit 0 set and is then normalized
 * through updateChangedFlags.
 */
package app.ui.components2;

import app.ui.components.ComponentFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

// Restart callback for ComponentFactory.drawIndicator.
public final class GradientBoxLambda implements Function2 {

    public final Modifier modifier;
    public final Function0 onClick;
    public final int position;
    public final long activeColor;
    public final long inactiveColor;
    public final boolean enabled;
    public final int flags;
    public final int defaults;

    /**
     * The values reach drawIndicator in this same order, so position, activeColor and
     * inactiveColor must not be swapped.
     */
    public GradientBoxLambda(Modifier modifier, Function0 onClick, int position, long activeColor, long inactiveColor, boolean enabled, int flags, int defaults) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.position = position;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.enabled = enabled;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).getClass();
        // defaults is passed unchanged, so any parameter that used its default on the first call
        // uses it again on replay.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        boolean isEnabled = this.enabled;
        int defaultsMask = this.defaults;
        ComponentFactory.drawIndicator(this.modifier, this.onClick, this.position, this.activeColor, this.inactiveColor, isEnabled, composer, updateChangedFlags, defaultsMask);
        return Unit.INSTANCE;
    }
}
