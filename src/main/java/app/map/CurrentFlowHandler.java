/*
 * Suspend lambda that receives a CurrentFlowResponse and hands its flow string to an
 * ApplyCurrentFlow callback. create builds a fresh instance sharing the callback and stores the
 * response in it. invoke builds that instance and runs its body at once with Unit, so the callback
 * fires synchronously.
 */
package app.map;

import kotlin.ResultKt;

import app.map.ApplyCurrentFlow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import tormevan.rider.data.app.CurrentFlowResponse;

public final class CurrentFlowHandler
        extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final ApplyCurrentFlow callback;
    public Object flowResponse;

    public CurrentFlowHandler(
            ApplyCurrentFlow callback,
            Continuation completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        CurrentFlowHandler handler = new CurrentFlowHandler(callback, completion);
        // flowResponse must be set before invokeSuspend runs, because the body casts it and reads
        // it.
        handler.flowResponse = value;
        return handler;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        CurrentFlowHandler handler =
                (CurrentFlowHandler) create((CurrentFlowResponse) value, (Continuation<?>) completion);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object raw) {
        ResultKt.throwOnFailure(raw);
        // The string goes to the callback without any check.
        String flowId = ((CurrentFlowResponse) flowResponse).getFlow();
        callback.invoke(flowId);
        return Unit.INSTANCE;
    }
}
