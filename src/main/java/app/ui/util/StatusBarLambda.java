/*
 * Restart callback for SystemBarsKt.StatusBarEffect, holding the arguments as resolved by that
 * call plus its original change and default bits.
 */
package app.ui.util;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class StatusBarLambda implements Function2 {
    public final long color;
    public final boolean darkIcons;
    public final AlphaBlendFunction colorTransform;
    public final int changed;
    public final int defaults;

    public StatusBarLambda(long color, boolean darkIcons, AlphaBlendFunction colorTransform, int changed, int defaults) {
        this.color = color;
        this.darkIcons = darkIcons;
        this.colorTransform = colorTransform;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // With bit 0 set, dirty & 147 can never equal 146, so the body always runs, and the
        // captured colorTransform is kept rather than replaced by the default.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AlphaBlendFunction alphaBlendFunction = this.colorTransform;
        int i = this.defaults;
        SystemBarsKt.StatusBarEffect(this.color, this.darkIcons, alphaBlendFunction, composer, updatedChanged, i);
        return Unit.INSTANCE;
    }
}
