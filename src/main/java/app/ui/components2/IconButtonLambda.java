/*
 * Keeps one CardComponents.showCard call's arguments so the composition can rerun it when its
 * restart scope is invalidated. invoke forwards every field in constructor order, after setting
 * bit 0 on the changed mask and passing it through updateChangedFlags. No defaults mask is kept,
 * so showCard is called without one and every parameter is supplied explicitly.
 */
package app.ui.components2;

import app.render.NavController;
import app.ui.components.CardComponents;
import composition.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import runtime.Composer;
import shapes.Shape;
import ui.compose.painter.Modifier;

// Restart callback for CardComponents.showCard.
public final class IconButtonLambda implements Function2 {

    public final Function0 onClick;
    public final Modifier modifier;
    public final NavController navController;
    public final Shape shape;
    /**
     * elevation is a float, while the three colors are packed longs.
     */
    public final float elevation;
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final ComposableLambda content;
    public final int flags;

    public IconButtonLambda(Function0 onClick, Modifier modifier, NavController navController, Shape shape, float elevation, long containerColor, long contentColor, long borderColor, ComposableLambda content, int flags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.navController = navController;
        this.shape = shape;
        this.elevation = elevation;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.content = content;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).getClass();
        // The cast above only checks that the changed argument is a Number. The stored flags
        // decide what is passed on.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
        CardComponents.showCard(this.onClick, this.modifier, this.navController, this.shape, this.elevation, this.containerColor, this.contentColor, this.borderColor, this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
