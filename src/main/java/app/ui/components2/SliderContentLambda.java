/*
 * Stores the arguments of IndicatorFactory.drawPagerIndicator and replays that call when invoked,
 * taking a D0.m_2 from the first argument and ignoring the second.
 */
package app.ui.components2;

import components.IndicatorFactory;

import kotlin.jvm.functions.Function1;

public final class SliderContentLambda implements ph.d_2 {
    public final l0.d_2 colors;
    public final int count;
    public final long content;
    public final long background;
    public final P0.q_2 fromColor;
    public final Function1 onChange;
    public final float toColor;
    public final float radius;
    public final float metrics;
    public final o0.f_2 shape;

    public SliderContentLambda(final l0.d_2 colors, final int count, final P0.q_2 fromColor, final Function1 onChange, final long content, final long background, final float radius, final float metrics, final float toColor, final o0.f_2 shape, final int changed) {
        super();
        this.colors = colors;
        this.count = count;
        this.fromColor = fromColor;
        this.onChange = onChange;
        this.content = content;
        this.background = background;
        this.radius = radius;
        this.metrics = metrics;
        this.toColor = toColor;
        this.shape = shape;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final D0.m_2 composer = (D0.m_2) o;
        // The flags come from a fixed constant run through D0.d_2.h0, so they are the same on
        // every call.
        final int h0 = D0.d_2.h0(102236161);
        final l0.d_2 colors = this.colors;
        final float toColor = this.toColor;
        final o0.f_2 shape = this.shape;
        // The argument order follows the constructor: colors, count, fromColor, onChange, content,
        // background, radius, metrics, toColor and shape, then the composer and the flags.
        IndicatorFactory.drawPagerIndicator(colors, this.count, this.fromColor, this.onChange, this.content, this.background, this.radius, this.metrics, toColor, shape, composer, h0);
        return Zg.z_2.a;
    }
}
