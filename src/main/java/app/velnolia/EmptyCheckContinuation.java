/*
 * Starts a month load only when the calendar has no months yet. It runs as a suspend lambda in a
 * CoroutineScope and reads the screen's CalendarUiState. If the months list is empty, it launches
 * SelectionCombiner in the same scope; otherwise it does nothing.
 */
package app.velnolia;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.functions.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EmptyCheckContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The CoroutineScope stored by create and used to launch the follow-up job.
     */
    public Object scope;
    public final VelnoLiaViewModel screen;

    public EmptyCheckContinuation(VelnoLiaViewModel screen, Continuation continuation) {
        super(2, continuation);
        this.screen = screen;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        EmptyCheckContinuation check = new EmptyCheckContinuation(this.screen, continuation);
        check.scope = scope;
        return check;
    }

    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        EmptyCheckContinuation check = (EmptyCheckContinuation) create((CoroutineScope) scopeArg, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is ignored and Unit is returned, since the body never
        // suspends.
        check.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        VelnoLiaViewModel vm = this.screen;
        // Nothing is launched when the months list is non-empty, so running this check again after
        // a load starts no second job.
        if (((CalendarUiState) ((MutableStateFlow) ((StateFlow) vm.screenState.holder).flow).getValue()).months.isEmpty()) {
            CoroutineLauncher.launch(scope, null, 0, new SelectionCombiner(vm, null), 3);
        }
        return Unit.INSTANCE;
    }
}
