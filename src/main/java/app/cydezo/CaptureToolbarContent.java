/*
 * A two-argument composable adapter that serves two label composables, chosen by the constructor
 * that ran. Kind 0 calls TextBadge with a Function0 icon, and kind 1 calls
 * SelectorIconHelper.showSelectorLabel with an Integer icon. Both constructors take the same
 * values in different orders. Both calls pass $$dirty with bit 1 forced through
 * updateChangedFlags, and pass $$dirty1 unchanged.
 */
package app.cydezo;

import app.core.PhotoCaptureComposablesKt;
import app.ui.payment.SelectorIconHelper;

public final class CaptureToolbarContent implements kotlin.jvm.functions.Function2 {
    public final P0.q_2 $modifier;
    public final String $text;
    public final long $backgroundColor;
    // a kotlin.jvm.functions.Function0 for kind 0, an Integer for kind 1
    public final Object $icon;
    public final boolean $contentColor;
    public final int $$dirty;
    public final int $$dirty1;
    // selects which composable invoke calls
    public final int kind;

    /**
     * kind 0: icon is a kotlin.jvm.functions.Function0, and invoke calls TextBadge.
     */
    public CaptureToolbarContent(P0.q_2 $modifier, String $text, long $backgroundColor, kotlin.jvm.functions.Function0 $icon, boolean $contentColor, int $$dirty, int $$dirty1) {
        this.kind = 0;
        this.$modifier = $modifier;
        this.$text = $text;
        this.$backgroundColor = $backgroundColor;
        this.$icon = $icon;
        this.$contentColor = $contentColor;
        this.$$dirty = $$dirty;
        this.$$dirty1 = $$dirty1;
    }

    /**
     * Kind 1 constructor. The Integer icon comes first and the modifier fourth, the reverse of the
     * kind 0 order.
     */
    public CaptureToolbarContent(Integer $icon, String $text, long $backgroundColor, P0.q_2 $modifier, boolean $contentColor, int $$dirty, int $$dirty1) {
        this.kind = 1;
        this.$icon = $icon;
        this.$text = $text;
        this.$backgroundColor = $backgroundColor;
        this.$modifier = $modifier;
        this.$contentColor = $contentColor;
        this.$$dirty = $$dirty;
        this.$$dirty1 = $$dirty1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int i) {
        switch (this.kind) {
            case 0:
                // $icon is stored as Object and cast back here. A kind that does not match the
                // stored icon type would throw ClassCastException.
                PhotoCaptureComposablesKt.TextBadge(this.$modifier, this.$text, this.$backgroundColor, (kotlin.jvm.functions.Function0) this.$icon, this.$contentColor, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1), this.$$dirty1);
                break;
            default:
                // The arguments match kind 0 except that the icon comes first and the modifier
                // fourth. Example: a $$dirty of 2 is sent as 3.
                SelectorIconHelper.showSelectorLabel((Integer) this.$icon, this.$text, this.$backgroundColor, this.$modifier, this.$contentColor, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1), this.$$dirty1);
                break;
        }
    }
}
