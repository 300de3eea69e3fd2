package app.navigation;

import app.core.ResultUtils;
import app.functions.CoroutineScope;
import app.ui.state.StateFlowHolder;

import base.Unit;

import coroutine.Continuation;
import coroutine.impl.ArityLambda;

import lambdas.Function2;

import nav.NavController;

/**
 * Attaches a NavController and sets navState to TRUE, so that waiters know navigation is usable.
 */
public final class SetNavControllerSuspend extends ArityLambda implements Function2 {
    public final NavigationController navigationController;
    public final NavController navController;

    public SetNavControllerSuspend(NavigationController navigationController, NavController navController, Continuation continuation) {
        super(2, continuation);
        this.navigationController = navigationController;
        this.navController = navController;
    }

    @Override // coroutine.impl.ArityLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetNavControllerSuspend(this.navigationController, this.navController, continuation);
    }

    @Override // lambdas.Function2
    public final Object invoke(Object obj, Object obj2) {
        SetNavControllerSuspend lambda = (SetNavControllerSuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override // coroutine.impl.ArityLambda
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        NavController navController = this.navController;
        NavigationController controller = this.navigationController;
        // Assigned before navState is set to TRUE, so observers of the ready state always see a
        // controller.
        controller.navController = navController;
        Boolean ready = Boolean.TRUE;
        StateFlowHolder stateFlowHolder = controller.navState;
        stateFlowHolder.updateState(null, ready);
        return Unit.INSTANCE;
    }
}
