package app.taxi3;

import D0.e0_2;

import N7.m0_2;

import p1.K0_2;

import p1.i0_2;

/**
 * Coroutine body that, when expanded, runs the controller's a() and then clears the flag.
 */
public final class FlagResetJob extends gh.i_2 implements ph.d_2 {

    public final K0_2 cleanup;

    public final e0_2 expanded;

    public FlagResetJob(K0_2 controller, e0_2 mutableState, eh.d_2 continuation) {
        super(2, continuation);
        this.cleanup = controller;
        this.expanded = mutableState;
    }

    @Override
    public final eh.d_2 create(Object obj, eh.d_2 continuation) {
        return new FlagResetJob(this.cleanup, this.expanded, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlagResetJob) create((Bh.C_2) obj, (eh.d_2) obj2)).invokeSuspend(Zg.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0_2.c(obj);
        e0_2 mutableState = this.expanded;
        boolean isExpanded = ((Boolean) mutableState.getValue()).booleanValue();
        Zg.z_2 unit = Zg.z_2.a;
        // Nothing is done while collapsed, so a() is never called needlessly.
        if (!isExpanded) {
            return unit;
        }
        K0_2 controller = this.cleanup;
        // A null controller is allowed; the flag is still cleared.
        if (controller != null) {
            ((i0_2) controller).a();
        }
        mutableState.setValue(Boolean.FALSE);
        return unit;
    }
}
