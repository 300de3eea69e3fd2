/*
 * Holds every argument for IndicatorFactory.drawStateIndicator and replays that call when invoked.
 * The first argument is cast to D0.m_2 and the second argument is ignored.
 */
package app.ui.components2;

import components.IndicatorFactory;

import kotlin.jvm.functions.Function1;

public final class AnimatedSliderContentLambda implements ph.d_2 {
    public final int changedFlags;
    public final int count;
    public final long content;
    public final long background;
    public final P0.q_2 fromColor;
    public final Function1 onChange;
    public final float toColor;
    public final float radius;
    public final float metrics;
    public final o0.f_2 shape;
    public final SliderState state;

    /**
     * The parameters arrive in a different order from the field declarations. content and
     * background are longs, and radius, metrics and toColor are floats.
     */
    public AnimatedSliderContentLambda(final SliderState state, final int count, final P0.q_2 fromColor, final Function1 onChange, final long content, final long background, final float radius, final float metrics, final float toColor, final o0.f_2 shape, final int changedFlags) {
        super();
        this.state = state;
        this.count = count;
        this.fromColor = fromColor;
        this.onChange = onChange;
        this.content = content;
        this.background = background;
        this.radius = radius;
        this.metrics = metrics;
        this.toColor = toColor;
        this.shape = shape;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final D0.m_2 composer = (D0.m_2) o;
        // changedFlags gets its lowest bit forced on before it goes through D0.d_2.h0, so 6
        // becomes 7 and an odd value stays the same.
        IndicatorFactory.drawStateIndicator(this.state, this.count, this.fromColor, this.onChange, this.content, this.background, this.radius, this.metrics, this.toColor, this.shape, composer, D0.d_2.h0(this.changedFlags | 0x1));
        return Zg.z_2.a;
    }
}
