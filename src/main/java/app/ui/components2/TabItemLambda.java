/*
 * Replays one RequestRideComposables.SelectableCard call from arguments stored at construction,
 * and is used when the restart scope reruns. It keeps two changed masks and a defaults mask.
 * invoke sets bit 0 only on the first mask, normalizes both masks through updateChangedFlags and
 * forwards everything else untouched.
 */
package app.ui.components2;

import app.ui.components.RequestRideComposables;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

// Restart callback for RequestRideComposables.SelectableCard.
public final class TabItemLambda implements Function2 {

    public final int defaults;
    public final String title;
    public final long color;
    public final Function2 leading;
    public final Function2 trailing;
    public final long textColor;
    public final FontWeight fontWeight;
    public final long fontSize;
    public final Function2 content;
    public final boolean selected;
    public final boolean enabled;
    public final Function0 onClick;
    public final int flags;
    public final int flags1;

    /**
     * The parameter order matches the SelectableCard call, not the field declaration order.
     * leading, trailing and content are passed on without being invoked here.
     */
    public TabItemLambda(String title, long color, Function0 onClick, boolean selected, boolean enabled, Function2 leading, Function2 trailing, long textColor, FontWeight fontWeight, long fontSize, Function2 content, int flags, int flags1, int defaults) {
        this.title = title;
        this.color = color;
        this.onClick = onClick;
        this.selected = selected;
        this.enabled = enabled;
        this.leading = leading;
        this.trailing = trailing;
        this.textColor = textColor;
        this.fontWeight = fontWeight;
        this.fontSize = fontSize;
        this.content = content;
        this.flags = flags;
        this.flags1 = flags1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // flags1 covers the later parameters and is normalized without bit 0.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags1);
        int defaultsMask = this.defaults;
        RequestRideComposables.SelectableCard(this.title, this.color, this.onClick, this.selected, this.enabled, this.leading, this.trailing, this.textColor, this.fontWeight, this.fontSize, this.content, composer, updateChangedFlags, updateChangedFlags2, defaultsMask);
        return Unit.INSTANCE;
    }
}
