/*
 * Draw callback that picks one of three renderers by variant and draws with color. Variant 0 reads
 * a Function0 from source each time it draws. Variant 1 hands a State to TypingIndicatorKt.d.
 * Variant 2, or any other value, hands a TeamPresenceInfo to TeamPresenceComponentKt.h.
 */
package app.ui.components2;

import app.ui.TeamPresenceInfo;
import draw.DrawScope;
import io.intercom.android.sdk.m5.conversation.ui.components.row.TypingIndicatorKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import runtime.State;
import unnamed.CanvasUtils;

// Draw callback shared by a line indicator, the typing indicator and team presence.
public final class IndicatorLambda implements Function1 {

    public final int variant;
    public final Object source;
    public final long color;

    /**
     * source must match the given variant, because invoke casts it according to the variant.
     */
    public IndicatorLambda(long color, Object source, int variant) {
        this.variant = variant;
        this.color = color;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object drawScopeArg) {
        switch (this.variant) {
            case 0:
                DrawScope drawScope = (DrawScope) drawScopeArg;
                // The supplier is read on every draw and scaled by 0.8, so 10 becomes 8.0.
                float floatValue = ((Number) ((Function0) this.source).invoke()).floatValue() * 0.8f;
                CanvasUtils.drawLineWithDefaults(drawScope, this.color, 0L, 0L, floatValue, 118);
                return Unit.INSTANCE;
            case 1:
                return TypingIndicatorKt.d(this.color, (State) this.source, (DrawScope) drawScopeArg);
            default:
                return TeamPresenceComponentKt.h((TeamPresenceInfo) this.source, this.color, (DrawScope) drawScopeArg);
        }
    }

    /**
     * Fixes variant 2, so source is always a TeamPresenceInfo.
     */
    public IndicatorLambda(TeamPresenceInfo teamPresenceInfo, long color) {
        this.variant = 2;
        this.source = teamPresenceInfo;
        this.color = color;
    }
}
