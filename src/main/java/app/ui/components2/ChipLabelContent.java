/*
 * Composable content for a chip label. It remembers a background color keyed on the enabled flag,
 * the selected flag and the given background color. It then draws an icon label with that color
 * plus the stored label, label color, font weight and content color. The color is boxed as a Color
 * to be remembered and unboxed again before drawing.
 */
package app.ui.components2;

import app.ui.components.ComponentFactory;
import app.theme2.Palette;

public final class ChipLabelContent implements kotlin.jvm.functions.Function3 {
    public final long $labelColor;
    public final boolean $enabled;
    public final androidx.compose.ui.text.font.FontWeight $textStyle;
    public final String $label;
    public final long $contentColor;
    public final boolean $selected;
    public final long $backgroundColor;

    public ChipLabelContent(final boolean enabled, final boolean selected, final long backgroundColor, final String label, final long labelColor, final androidx.compose.ui.text.font.FontWeight textStyle, final long contentColor) {
        this.$enabled = enabled;
        this.$selected = selected;
        this.$backgroundColor = backgroundColor;
        this.$label = label;
        this.$labelColor = labelColor;
        this.$textStyle = textStyle;
        this.$contentColor = contentColor;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o2;
        androidx.compose.runtime.ComposerImpl skipping;
        // When the flag bits masked with 0x11 equal 16 and the composer reports skipping, nothing
        // is drawn and the rest of the group is skipped. The composer must be a ComposerImpl for
        // these casts.
        if ((((Number) o3).intValue() & 0x11) == 16 && (skipping = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            skipping.skipToGroupEnd();
        } else {
            final androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            // This group must be closed by endReplaceGroup below, on both the cached and the recomputed
            // path.
            composerImpl.startReplaceGroup(1432059570);
            final boolean enabled = this.$enabled;
            final boolean enabledChanged = composerImpl.changed(enabled);
            final boolean selected = this.$selected;
            // The changed() calls are joined with a non-short-circuit OR, so all three run on
            // every pass and the composer sees its comparisons in the same order each time.
            final boolean selectedChanged = enabledChanged | composerImpl.changed(selected);
            final long backgroundColor = this.$backgroundColor;
            final boolean changed = selectedChanged | composerImpl.changed(backgroundColor);
            Object remembered = composerImpl.rememberedValue();
            // The color is recomputed when any key changed, or when nothing has been remembered
            // yet, which is the case on first composition.
            if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // Chips that are neither enabled nor selected use the mint color.
                final long color = !enabled && !selected ? Palette.mint() : backgroundColor;
                remembered = app.compat.calls.Color.box(color);
                composerImpl.updateRememberedValue(remembered);
            }
            final long rememberedColor = app.compat.calls.Color.getValue((androidx.compose.ui.graphics.Color) remembered);
            composerImpl.endReplaceGroup();
            // The first argument is null and the flags are 0. Only the remembered color depends on
            // enabled and selected; the other values come straight from the fields.
            ComponentFactory.drawIconLabel(null, rememberedColor, this.$label, this.$labelColor, this.$textStyle, this.$contentColor, composerImpl, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
