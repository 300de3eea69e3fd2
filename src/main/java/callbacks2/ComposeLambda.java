/*
 * Composable callback that renders ElevatedTitle again with the captured elevation and title
 * resource id when invoked with a ComposeContext.
 */
package callbacks2;

import compose.ChangedFlags;
import compose.ComposeContext;

import lambdas.TwoArgFunction;

import runtime.UnitValue;

import widgets.ElevatedTitle;

public final class ComposeLambda implements TwoArgFunction {
    public final int $$changed;
    public final float $elevation;
    public final int $titleResId;

    public ComposeLambda(int changed, float elevation, int titleResId) {
        this.$elevation = elevation;
        this.$$changed = changed;
        this.$titleResId = titleResId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Integer) obj2).intValue();
        // The captured flags get their lowest bit set, so 4 becomes 5, before ChangedFlags.update;
        // the incoming int is ignored.
        ElevatedTitle.render(this.$elevation, composer, ChangedFlags.update(this.$$changed | 1), this.$titleResId);
        return UnitValue.INSTANCE;
    }
}
