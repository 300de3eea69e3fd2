/*
 * Runs with a CoroutineScope argument, launches SlideResetAction in that scope and returns at once
 * without waiting for it. create stores the scope in result, and invokeSuspend reads it back from
 * there, so a block must be created through create before it runs.
 */
package app.carlist.flow;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;

import kotlin.ResultKt;

import kotlin.Unit;

public final class ResetHomeLauncher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object result;
    public final CarListViewModel owner;

    public ResetHomeLauncher(CarListViewModel carListViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = carListViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ResetHomeLauncher resetHomeLauncher = new ResetHomeLauncher(this.owner, continuation);
        // Keeping the scope here is the only way invokeSuspend can reach it, since invokeSuspend
        // receives only Unit.
        resetHomeLauncher.result = obj;
        return resetHomeLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetHomeLauncher resetHomeLauncher = (ResetHomeLauncher) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        resetHomeLauncher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // An empty context and DEFAULT start mean the child runs in the scope's own context and is
        // scheduled right away. The null continuation gives SlideResetAction no completion to
        // resume.
        BuildersKt.launch((CoroutineScope) this.result, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SlideResetAction(this.owner, (kotlin.coroutines.Continuation) null));
        return Unit.INSTANCE;
    }
}
