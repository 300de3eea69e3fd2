package app.carlist.flow;

import Bh.C_2;

import N7.m0_2;

import Zg.z_2;

/**
 * Coroutine block that writes slide false under the home route's saved state.
 */
public final class SlideResetAction extends gh.i_2 implements ph.d_2 {
    public final CarListViewModel owner;

    public SlideResetAction(CarListViewModel carListViewModel, eh.d_2 continuation) {
        this.owner = carListViewModel;
        super(2, continuation);
    }

    @Override
    public final eh.d_2 create(Object obj, eh.d_2 continuation) {
        return new SlideResetAction(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SlideResetAction slideResetAction = (SlideResetAction) create((C_2) obj, (eh.d_2) obj2);
        z_2 unit = z_2.a;
        slideResetAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0_2.c(obj);
        // The home route's entry reads this key, so it shows without the horizontal slide.
        this.owner.navigator.b("homeRoute").d(Boolean.FALSE, "slideHorizontallyKey");
        return z_2.a;
    }
}
