/*
 * Content of a card that wraps a Material3 Button with a throttled click handler and a
 * progress-aware body. The handler is a ThrottledClickAction, remembered inside a replaceable
 * group and rebuilt whenever loading, throttleMillis or onClick changes. Rebuilt actions share
 * lastClickTime, so the throttle window spans rebuilds that receive the same state object. The
 * Button's content is a ProgressContent built from selected, loading, progressColor and content,
 * and is held with rememberComposableLambda.
 */
package app.ui.components2;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.BorderStroke;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.Modifier;

// Card body whose click handler is remembered as a throttled action.
public final class SelectableCardLambda implements Function2 {

    public final boolean loading;
    public final int throttleMillis;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * The field names do not follow their types. border is the Button's RoundedCornerShape,
     * typography its ButtonColors, colors its BorderStroke, elevation its PaddingValues and shape
     * its MutableInteractionSource.
     */
    public final RoundedCornerShape border;
    public final ButtonColors typography;
    public final BorderStroke colors;
    public final PaddingValues elevation;
    public final MutableInteractionSource shape;
    /**
     * Not a remember key, so a different state object alone does not rebuild the click action.
     */
    public final MutableLongState lastClickTime;
    public final boolean selected;
    public final long progressColor;
    public final ComposableLambda content;

    public SelectableCardLambda(boolean loading, int throttleMillis, Function0 onClick, Modifier modifier, boolean enabled, RoundedCornerShape border, ButtonColors typography, BorderStroke colors, PaddingValues elevation, MutableInteractionSource shape, MutableLongState lastClickTime, boolean selected, long progressColor, ComposableLambda content) {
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
        // The body may skip only with bit 0 clear and bit 1 set. For example, a changed value of 2
        // may skip, while 3 always runs.
        if ((intValue & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startReplaceableGroup(-1198239138);
        boolean changed = composerImpl2.changed(this.loading);
        int interval = this.throttleMillis;
        boolean changed2 = changed | composerImpl2.changed(interval);
        Function0 clickHandler = this.onClick;
        boolean changed3 = changed2 | composerImpl2.changed(clickHandler);
        Object rememberedValue = composerImpl2.rememberedValue();
        // Empty means nothing has been stored yet, as on the first composition.
        if (changed3 || rememberedValue == Composer.Companion.getEmpty()) {
            // The action captures the current loading flag, so an action kept across a loading
            // change would still see the old value. Keying on loading rebuilds it instead.
            rememberedValue = new ThrottledClickAction(this.loading, interval, clickHandler, this.lastClickTime);
            composerImpl2.updateRememberedValue(rememberedValue);
        }
        // The group must be closed before the Button is emitted, so that the Button's slots stay
        // outside it.
        composerImpl2.endReplaceableGroup();
        Function0 throttledClick = (Function0) rememberedValue;
        boolean isSelected = this.selected;
        boolean isLoading = this.loading;
        long color = this.progressColor;
        // The arguments follow Button's parameter order. The RoundedCornerShape goes in as shape,
        // the ButtonColors as colors, null as elevation, the BorderStroke as border, the
        // PaddingValues as content padding and the MutableInteractionSource as interaction source.
        ButtonKt.Button(throttledClick, this.modifier, this.enabled, this.border, this.typography, null, this.colors, this.elevation, this.shape, (Function3) ComposableLambdaKt.rememberComposableLambda(-911589245, true, new ProgressContent(isSelected, isLoading, color, this.content), composerImpl2, 54), composerImpl2, 805306368, 0);
        return Unit.INSTANCE;
    }
}
