package app.ui.components2;

import app.ui.components.ComponentFactory;
import app.theme2.Palette;

/**
 * Chip label content that remembers the background color, keyed on enabled, selected and
 * backgroundColor, then draws the icon label.
 */
public final class ChipLabelContent implements ph.e_2 {
    public final long $labelColor;
    public final boolean $enabled;
    public final C1.u_2 $textStyle;
    public final String $label;
    public final long $contentColor;
    public final boolean $selected;
    public final long $backgroundColor;

    public ChipLabelContent(final boolean enabled, final boolean selected, final long backgroundColor, final String label, final long labelColor, final C1.u_2 textStyle, final long contentColor) {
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
        final D0.m_2 composer = (D0.m_2) o2;
        D0.q_2 skipping;
        // Flags 0x11 == 16 means no inputs changed; if the composer can skip, the whole body is
        // skipped.
        if ((((Number) o3).intValue() & 0x11) == 16 && (skipping = (D0.q_2) composer).C()) {
            skipping.P();
        } else {
            final D0.q_2 composerImpl = (D0.q_2) composer;
            // This group must be closed by p(false) below, on both the cached and the recomputed
            // path.
            composerImpl.V(1432059570);
            final boolean enabled = this.$enabled;
            final boolean enabledChanged = composerImpl.g(enabled);
            final boolean selected = this.$selected;
            final boolean selectedChanged = enabledChanged | composerImpl.g(selected);
            final long backgroundColor = this.$backgroundColor;
            final boolean changed = selectedChanged | composerImpl.e(backgroundColor);
            Object remembered = composerImpl.L();
            // The color is recomputed when any key changed or nothing is remembered yet, and is
            // stored for the next pass.
            if (changed || remembered == D0.l_2.a) {
                // Chips that are neither enabled nor selected use the mint color.
                final long color = !enabled && !selected ? Palette.mint : backgroundColor;
                remembered = new W0.v_2(color);
                composerImpl.f0(remembered);
            }
            final long rememberedColor = ((W0.v_2) remembered).a;
            composerImpl.p(false);
            ComponentFactory.drawIconLabel(null, rememberedColor, this.$label, this.$labelColor, this.$textStyle, this.$contentColor, composerImpl, 0);
        }
        return Zg.z_2.a;
    }
}
