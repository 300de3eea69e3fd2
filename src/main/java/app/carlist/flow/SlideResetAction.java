/*
 * Sets the "slideHorizontallyKey" value to false on the owner navigator's "homeRoute" back stack
 * entry. It ignores its scope argument and finishes without suspending.
 */
package app.carlist.flow;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

public final class SlideResetAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CarListViewModel owner;

    public SlideResetAction(CarListViewModel carListViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = carListViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SlideResetAction(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SlideResetAction slideResetAction = (SlideResetAction) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        slideResetAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The write targets the home route's entry, not the current one, so the value is there
        // when that entry is read again.
        this.owner.navigator.getBackStackEntry("homeRoute").set("slideHorizontallyKey", Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
