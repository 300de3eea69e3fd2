/*
 * Attaches a NavController to a NavigationController as a coroutine body: invokeSuspend stores the
 * controller and then sets navState to true. create and invoke ignore the scope argument; invoke
 * runs the body at once and returns Unit.
 */
package app.navigation;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;

public final class SetNavControllerSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavigationController navigationController;
    public final NavController navController;

    public SetNavControllerSuspend(NavigationController navigationController, NavController navController, Continuation continuation) {
        super(2, continuation);
        this.navigationController = navigationController;
        this.navController = navController;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetNavControllerSuspend(this.navigationController, this.navController, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SetNavControllerSuspend lambda = (SetNavControllerSuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        NavController navController = this.navController;
        NavigationController controller = this.navigationController;
        // The controller is stored before navState turns true, so a collector that reacts to true
        // already finds navController set for getBackStackEntry and setResult.
        controller.navController = navController;
        Boolean ready = Boolean.TRUE;
        MutableStateFlow stateFlowHolder = controller.navState;
        // Setting true when the value is already true does not notify collectors, because a
        // StateFlow emits only changed values; a repeat call just swaps the controller.
        stateFlowHolder.setValue(ready);
        return Unit.INSTANCE;
    }
}
