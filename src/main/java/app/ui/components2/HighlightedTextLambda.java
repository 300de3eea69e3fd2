/*
 * Box content that resolves a tint once per change of its inputs and then draws an icon label with
 * it. The tint is computed inside a replaceable group and stored in the composer's slot table.
 * Later recompositions reuse it until hasColor, color or highlighted changes. The text size is
 * fixed at 21 sp.
 */
package app.ui.components2;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.graphics.Color;
import app.ui.components.ComponentFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.text.font.FontWeight;
import app.theme2.Palette;

// Box content drawing an icon label whose tint falls back to the highlight color.
public final class HighlightedTextLambda implements Function3 {

    public final boolean hasColor;
    public final long color;
    public final boolean highlighted;
    public final Function3 icon;
    public final String text;
    public final long textColor;
    public final FontWeight fontWeight;

    public HighlightedTextLambda(boolean hasColor, long color, boolean highlighted, Function3 icon, String text, long textColor, FontWeight fontWeight) {
        this.hasColor = hasColor;
        this.color = color;
        this.highlighted = highlighted;
        this.icon = icon;
        this.text = text;
        this.textColor = textColor;
        this.fontWeight = fontWeight;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        BoxScope boxScope = (BoxScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The body is skipped only when bit 0 is clear, bit 4 is set and the composer allows
        // skipping. For example, a changed value of 16 can skip, while 17 never does.
        if ((intValue & 17) == 16) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startReplaceableGroup(-1198323700);
        // Each key is compared against its stored slot, and any difference forces the tint to be
        // recomputed.
        boolean changed = composerImpl2.changed(this.hasColor);
        long resolvedColor = this.color;
        boolean changed2 = changed | composerImpl2.changed(resolvedColor);
        boolean isHighlighted = this.highlighted;
        boolean changed3 = changed2 | composerImpl2.changed(isHighlighted);
        Object rememberedValue = composerImpl2.rememberedValue();
        // Empty means nothing has been stored yet, as on the first composition.
        if (changed3 || rememberedValue == Composer.Companion.getEmpty()) {
            // Example: hasColor false with highlighted true yields Palette.mint(). hasColor true
            // keeps color whatever highlighted is.
            boolean colorGiven = this.hasColor;
            // Without an explicit color, use the highlight color or leave it unspecified.
            if (!colorGiven) {
                if (isHighlighted) {
                    resolvedColor = Palette.mint();
                } else {
                    resolvedColor = app.compat.calls.Color.getUnspecified();
                }
            }
            // The tint is stored boxed as a Color object, so it is unboxed back to a long below.
            rememberedValue = app.compat.calls.Color.box(resolvedColor);
            composerImpl2.updateRememberedValue(rememberedValue);
        }
        long rememberedColor = app.compat.calls.Color.getValue((Color) rememberedValue);
        // Closes the group opened above. The slot read and write must stay inside it.
        composerImpl2.endReplaceableGroup();
        // The font size comes from TextUnitKt.getSp(21) rather than from a field.
        ComponentFactory.drawIconLabel(this.icon, rememberedColor, this.text, this.textColor, this.fontWeight, TextUnitKt.getSp(21), composerImpl2, 196608);
        return Unit.INSTANCE;
    }
}
