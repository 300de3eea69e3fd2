package app.carlist.flow;

import Bh.C_2;

import Bh.E_2;

import N7.m0_2;

import Zg.z_2;

/**
 * Coroutine block that starts the slide reset as a child job in the given scope.
 */
public final class ResetHomeLauncher extends gh.i_2 implements ph.d_2 {
    public Object result;
    public final CarListViewModel owner;

    public ResetHomeLauncher(CarListViewModel carListViewModel, eh.d_2 continuation) {
        this.owner = carListViewModel;
        super(2, continuation);
    }

    @Override
    public final eh.d_2 create(Object obj, eh.d_2 continuation) {
        ResetHomeLauncher resetHomeLauncher = new ResetHomeLauncher(this.owner, continuation);
        resetHomeLauncher.result = obj;
        return resetHomeLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetHomeLauncher resetHomeLauncher = (ResetHomeLauncher) create((C_2) obj, (eh.d_2) obj2);
        z_2 unit = z_2.a;
        // Runs the body at once; launching the child never suspends, so unit is returned directly.
        resetHomeLauncher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0_2.c(obj);
        // The launched child does the navigation; this block returns without waiting for it.
        E_2.y((C_2) this.result, null, 0, new SlideResetAction(this.owner, (eh.d_2) null), 3);
        return z_2.a;
    }
}
