/*
 * Replays a ComponentFactory.drawIconLabel call with the icon, tint, text, text color, weight and
 * size stored at construction, so the composition can rerun it with a new Composer. Only the
 * changed mask is transformed, by setting bit 0 and normalizing it. No defaults mask is kept.
 */
package app.ui.components2;

import app.ui.components.ComponentFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;

// Restart callback for ComponentFactory.drawIconLabel.
public final class SurveyHeaderLambda implements Function2 {

    public final Function3 icon;
    public final long tint;
    public final String text;
    public final long textColor;
    public final FontWeight fontWeight;
    /**
     * A packed text unit value, passed where HighlightedTextLambda passes TextUnitKt.getSp(21).
     */
    public final long fontSize;
    public final int flags;

    public SurveyHeaderLambda(Function3 icon, long tint, String text, long textColor, FontWeight fontWeight, long fontSize, int flags) {
        this.icon = icon;
        this.tint = tint;
        this.text = text;
        this.textColor = textColor;
        this.fontWeight = fontWeight;
        this.fontSize = fontSize;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ComponentFactory.drawIconLabel(this.icon, this.tint, this.text, this.textColor, this.fontWeight, this.fontSize, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
