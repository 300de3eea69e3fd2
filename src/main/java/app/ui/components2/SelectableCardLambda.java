package app.ui.components2;

import app.render.Divider;
import app.render.TypographyStyle;
import composition.ComposableLambda;
import composition.ComposableLambdaFactory;
import corners.CornerShape;
import foundation.CardColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import layout.CardElevation;
import runtime.ClickTimeHolder;
import runtime.Composer;
import runtime.ComposerEmpty2;
import runtime.ComposerImpl;
import shapes.BorderStroke;
import ui.compose.painter.Modifier2;

// Card body whose click handler is remembered as a throttled action.
public final class SelectableCardLambda implements Function2 {

    public final boolean loading;
    public final int throttleMillis;
    public final Function0 onClick;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final BorderStroke border;
    public final TypographyStyle typography;
    public final CardColors colors;
    public final CardElevation elevation;
    public final CornerShape shape;
    public final ClickTimeHolder lastClickTime;
    public final boolean selected;
    public final long progressColor;
    public final ComposableLambda content;

    public SelectableCardLambda(boolean loading, int throttleMillis, Function0 onClick, Modifier2 modifier, boolean enabled, BorderStroke border, TypographyStyle typography, CardColors colors, CardElevation elevation, CornerShape shape, ClickTimeHolder lastClickTime, boolean selected, long progressColor, ComposableLambda content) {
        this.loading = loading;
        this.throttleMillis = throttleMillis;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.border = border;
        this.typography = typography;
        this.colors = colors;
        this.elevation = elevation;
        this.shape = shape;
        this.lastClickTime = lastClickTime;
        this.selected = selected;
        this.progressColor = progressColor;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Bit 2 with bit 1 clear means nothing changed, so the body may be skipped when the
        // composer allows it.
        if ((intValue & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startReplaceableGroup(-1198239138);
        // The throttled action is rebuilt whenever loading, the interval or the click handler
        // changes, so it never holds a stale loading flag.
        boolean changed = composerImpl2.changed(this.loading);
        int interval = this.throttleMillis;
        boolean changed2 = changed | composerImpl2.changed(interval);
        Function0 clickHandler = this.onClick;
        boolean changed3 = changed2 | composerImpl2.changed(clickHandler);
        Object rememberedValue = composerImpl2.rememberedValue();
        // Empty marks the first composition, when no action has been remembered yet.
        if (changed3 || rememberedValue == ComposerEmpty2.Empty) {
            // lastClickTime is not part of the change check; the same holder is shared across
            // rebuilds, so the throttle window survives a recomposition that replaces the action.
            rememberedValue = new ThrottledClickAction(this.loading, interval, clickHandler, this.lastClickTime);
            composerImpl2.updateRememberedValue(rememberedValue);
        }
        composerImpl2.endGroup(false);
        Function0 throttledClick = (Function0) rememberedValue;
        boolean isSelected = this.selected;
        boolean isLoading = this.loading;
        long color = this.progressColor;
        // 805306368 is the fixed changed mask for this call; the content lambda is keyed by a
        // constant so its group stays stable between recompositions.
        Divider.render(throttledClick, this.modifier, this.enabled, this.border, this.typography, null, this.colors, this.elevation, this.shape, ComposableLambdaFactory.composableLambda(-911589245, composerImpl2, new ProgressContent(isSelected, isLoading, color, this.content)), composerImpl2, 805306368, 0);
        return Unit.INSTANCE;
    }
}
