/*
 * Replays one ComponentFactory.drawSurface call with the arguments captured at construction, for
 * use as a restart callback. Every field is final and is forwarded in constructor order. Only the
 * changed mask is altered: bit 0 is set and the result is normalized through updateChangedFlags.
 */
package app.ui.components2;

import androidx.compose.ui.graphics.Color;
import app.ui.components.ComponentFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

// Restart callback for ComponentFactory.drawSurface.
public final class GradientButtonLambda implements Function2 {

    public final Modifier modifier;
    public final Function0 onClick;
    public final long backgroundColor;
    public final long contentColor;
    public final boolean enabled;
    public final boolean loading;
    /**
     * A boxed Color object, unlike backgroundColor and contentColor, which are packed longs.
     */
    public final Color borderColor;
    /**
     * The composable body is forwarded to drawSurface untouched and is not invoked here.
     */
    public final Function2 content;
    public final int flags;
    public final int defaults;

    public GradientButtonLambda(Modifier modifier, Function0 onClick, long backgroundColor, long contentColor, boolean enabled, boolean loading, Color borderColor, Function2 content, int flags, int defaults) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.loading = loading;
        this.borderColor = borderColor;
        this.content = content;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int defaultsMask = this.defaults;
        // defaults travels unchanged, so defaulted parameters resolve the same way on every
        // replay.
        ComponentFactory.drawSurface(this.modifier, this.onClick, this.backgroundColor, this.contentColor, this.enabled, this.loading, this.borderColor, this.content, composer, updateChangedFlags, defaultsMask);
        return Unit.INSTANCE;
    }
}
