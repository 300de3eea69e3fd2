/*
 * Restart callback that re-enters SystemBarsKt.SystemBarsEffect with the color, the icon choice
 * and the resolved contrast and transform captured at the end of its last run.
 */
package app.ui.util;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class SystemBarsLambda implements Function2 {
    public final long color;
    public final boolean darkIcons;
    public final boolean contrastEnforced;
    public final AlphaBlendFunction colorTransform;
    public final int changed;

    public SystemBarsLambda(long color, boolean darkIcons, boolean contrastEnforced, AlphaBlendFunction colorTransform, int changed) {
        this.color = color;
        this.darkIcons = darkIcons;
        this.contrastEnforced = contrastEnforced;
        this.colorTransform = colorTransform;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 forces the rerun: dirty & 1171 then keeps that bit and never equals 1170, and
        // SystemBarsEffect reuses the captured contrastEnforced and colorTransform instead of
        // resetting them to their defaults.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        boolean enforced = this.contrastEnforced;
        AlphaBlendFunction alphaBlendFunction = this.colorTransform;
        SystemBarsKt.SystemBarsEffect(this.color, this.darkIcons, enforced, alphaBlendFunction, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
