package app.taxi3;

import D0.e0_2;

import N7.m0_2;

import unnamed.CanvasUtils;

/**
 * Coroutine body that clears focus on the target, but only while the flag is true.
 */
public final class ConditionalRefresh extends gh.i_2 implements ph.d_2 {

    public final U0.g_2 target;

    public final e0_2 visibleState;

    public ConditionalRefresh(U0.g_2 focusTarget, e0_2 mutableState, eh.d_2 continuation) {
        super(2, continuation);
        this.target = focusTarget;
        this.visibleState = mutableState;
    }

    @Override
    public final eh.d_2 create(Object obj, eh.d_2 continuation) {
        e0_2 mutableState = this.visibleState;
        return new ConditionalRefresh(this.target, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConditionalRefresh) create((Bh.C_2) obj, (eh.d_2) obj2)).invokeSuspend(Zg.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0_2.c(obj);
        // The flag is read when the coroutine runs, not when it is created.
        if (((Boolean) this.visibleState.getValue()).booleanValue()) {
            CanvasUtils.clearFocusState(this.target);
        }
        return Zg.z_2.a;
    }
}
