/*
 * Restart callback that calls SystemBarsKt.NavigationBarEffect again with the arguments captured
 * after that call resolved its defaults, ignoring the Integer the composer passes.
 */
package app.ui.util;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class NavigationBarLambda implements Function2 {
    public final long color;
    public final boolean darkIcons;
    public final boolean contrastEnforced;
    public final AlphaBlendFunction colorTransform;
    /**
     * The caller's original change bits, not the dirty bits computed inside NavigationBarEffect.
     */
    public final int changed;
    public final int defaults;

    public NavigationBarLambda(long color, boolean darkIcons, boolean contrastEnforced, AlphaBlendFunction colorTransform, int changed, int defaults) {
        this.color = color;
        this.darkIcons = darkIcons;
        this.contrastEnforced = contrastEnforced;
        this.colorTransform = colorTransform;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 forces the rerun: dirty & 1171 then keeps that bit and can never equal
        // 1170, and NavigationBarEffect keeps the captured contrastEnforced and colorTransform
        // instead of applying defaults again.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AlphaBlendFunction alphaBlendFunction = this.colorTransform;
        int i = this.defaults;
        SystemBarsKt.NavigationBarEffect(this.color, this.darkIcons, this.contrastEnforced, alphaBlendFunction, composer, updatedChanged, i);
        return Unit.INSTANCE;
    }
}
