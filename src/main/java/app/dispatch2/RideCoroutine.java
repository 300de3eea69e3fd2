/*
 * Runs a suspend lambda whose body only checks its resume value. create builds a fresh instance
 * bound to the continuation and ignores the receiver. invoke runs the body at once with Unit and
 * returns Unit. invokeSuspend rethrows a failure result, otherwise returning Unit.
 */
package app.dispatch2;

import app.core.ResultUtils;

import coroutine.impl.ArityLambda;
import coroutine.impl.ResumeHandle;

import lambdas.Lambda2;

import common.UnitValue;

import input.EventScope;

public final class RideCoroutine extends ArityLambda implements Lambda2 {
    @Override // coroutine.impl.ArityLambda
    public final ResumeHandle create(Object obj, ResumeHandle continuation) {
        return new RideCoroutine(2, continuation);
    }

    @Override // lambdas.Lambda2
    public final Object invoke(Object obj, Object obj2) {
        RideCoroutine rideCoroutine = (RideCoroutine) create((EventScope) obj, (ResumeHandle) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        rideCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // coroutine.impl.ArityLambda
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        return UnitValue.INSTANCE;
    }

    public RideCoroutine(int i, ResumeHandle continuation) {
        super(i, continuation);
    }
}
