/*
 * Suspend block that performs a dismiss action once when run. onDismiss may be null, in which case
 * nothing happens; create makes a fresh copy holding the same action, and invoke runs it at once
 * and returns Unit.
 */
package callbacks2;

import app.core.ResultUtils;
import app.functions.TaskScope;

import continuations.SuspendContinuation;

import coroutine.impl.ArityLambda;

import lambdas.TwoArgFunction;

import popup.DismissAction;
import popup.DismissActionImpl;

import runtime.UnitValue;

public final class DismissEffectCoroutine extends ArityLambda implements TwoArgFunction {
    public final DismissAction $onDismiss;

    public DismissEffectCoroutine(DismissAction onDismiss, SuspendContinuation continuation) {
        super(2, continuation);
        this.$onDismiss = onDismiss;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        return new DismissEffectCoroutine(this.$onDismiss, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DismissEffectCoroutine dismissEffectCoroutine = (DismissEffectCoroutine) create((TaskScope) obj, (SuspendContinuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        dismissEffectCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before the action runs.
        ResultUtils.checkResult(obj);
        DismissAction onDismiss = this.$onDismiss;
        // A non-null onDismiss must be a DismissActionImpl, since it is cast before perform is
        // called.
        if (onDismiss != null) {
            ((DismissActionImpl) onDismiss).perform();
        }
        return UnitValue.INSTANCE;
    }
}
