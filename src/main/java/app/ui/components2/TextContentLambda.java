/*
 * Holds the arguments for TextFactory.drawText and replays that call when invoked, taking a D0.m_2
 * from the first argument and ignoring the second.
 */
package app.ui.components2;

import text.TextFactory;

public final class TextContentLambda implements ph.d_2 {
    public final long background;
    public final long content;
    public final long fontWeight;
    public final int style;
    public final P0.q_2 text;
    public final String textColor;
    public final I1.i_2 lineHeight;
    public final long maxLines;
    public final int overflow;
    public final C1.u_2 textStyle;

    public TextContentLambda(final P0.q_2 text, final String textColor, final long fontWeight, final I1.i_2 lineHeight, final long maxLines, final C1.u_2 textStyle, final long background, final long content, final int style, final int overflow) {
        super();
        this.text = text;
        this.textColor = textColor;
        this.fontWeight = fontWeight;
        this.lineHeight = lineHeight;
        this.maxLines = maxLines;
        this.textStyle = textStyle;
        this.background = background;
        this.content = content;
        this.style = style;
        this.overflow = overflow;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final D0.m_2 composer = (D0.m_2) o;
        // style has its lowest bit forced on before D0.d_2.h0, so 8 becomes 9. overflow is passed
        // last, after the composer flags.
        TextFactory.drawText(this.text, this.textColor, this.fontWeight, this.lineHeight, this.maxLines, this.textStyle, this.background, this.content, composer, D0.d_2.h0(1 | this.style), this.overflow);
        return Zg.z_2.a;
    }
}
