package app.taxi3;

import D0.e0_2;

import N7.m0_2;

/**
 * Coroutine body that sets the flag once the scroll value passes the threshold.
 */
public final class ThresholdFlagSetter extends gh.i_2 implements ph.d_2 {

    public final c0.E0_2 pagerState;

    public final int threshold;

    public final e0_2 visibleFlag;

    public ThresholdFlagSetter(c0.E0_2 scrollState, int i, e0_2 mutableState, eh.d_2 continuation) {
        super(2, continuation);
        this.pagerState = scrollState;
        this.threshold = i;
        this.visibleFlag = mutableState;
    }

    @Override
    public final eh.d_2 create(Object obj, eh.d_2 continuation) {
        int i = this.threshold;
        e0_2 mutableState = this.visibleFlag;
        return new ThresholdFlagSetter(this.pagerState, i, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThresholdFlagSetter) create((Bh.C_2) obj, (eh.d_2) obj2)).invokeSuspend(Zg.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0_2.c(obj);
        e0_2 mutableState = this.visibleFlag;
        boolean visible = ((Boolean) mutableState.getValue()).booleanValue();
        Zg.z_2 unit = Zg.z_2.a;
        // Only turns the flag on, never off; once true it stays so here, and the value must be
        // strictly greater than threshold.
        if (!visible && this.pagerState.a.f() > this.threshold) {
            mutableState.setValue(Boolean.TRUE);
        }
        return unit;
    }
}
