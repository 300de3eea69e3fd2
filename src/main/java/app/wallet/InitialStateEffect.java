/*
 * Coroutine body that checks the current payment action when started and, only if it is None,
 * passes a SheetHideJob built with the zone repository to E_2.y along with the captured scope.
 * create builds a fresh copy sharing the same scope, state holder and repository, and invoke runs
 * that copy's body at once.
 */
package app.wallet;

import Bh.E_2;

import D0.e0_2;

import kotlinx.coroutines.CoroutineScope;

import app.ui.components2.ZoneRepository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class InitialStateEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CoroutineScope scope;

    public final e0_2 actionState;

    public final ZoneRepository zoneRepository;

    public InitialStateEffect(CoroutineScope scope, e0_2 actionState, ZoneRepository zoneRepository, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.actionState = actionState;
        this.zoneRepository = zoneRepository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        e0_2 actionState = this.actionState;
        ZoneRepository zoneRepository = this.zoneRepository;
        // The incoming value is ignored; the copy keeps the scope captured at construction, not
        // the one handed to invoke.
        return new InitialStateEffect(this.scope, actionState, zoneRepository, continuation);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        InitialStateEffect initialStateEffect = (InitialStateEffect) create((CoroutineScope) o1, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        // The body's result is discarded, so invoke always reports Unit.
        initialStateEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // For any other state, such as Debt or TopUp, nothing is launched.
        if ((PaymentState) this.actionState.getValue() == PaymentState.None) {
            SheetHideJob job = new SheetHideJob(this.zoneRepository, null);
            E_2.y(this.scope, null, 0, job, 3);
        }
        return Unit.INSTANCE;
    }
}
