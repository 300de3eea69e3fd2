/*
 * Coroutine body that links the quadeDor entry to a no-camera result. It looks up the back-stack
 * entry for the quadeDorRoute pattern and passes that entry's SavedStateHandle, the
 * NoCameraFoundNavigationResult type, the launching scope and a NavigateBackSuspend handler to
 * NavigationKt.observeResult. create stores the scope argument so invokeSuspend can forward it.
 */
package app.quadedor;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import navigation.NavigationResultType;

import app.navigation.NavigationKt;

public final class NoCameraFoundSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final QuadeDorViewModel viewModel;

    public NoCameraFoundSuspend(QuadeDorViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        NoCameraFoundSuspend lambda = new NoCameraFoundSuspend(this.viewModel, continuation);
        lambda.scope = obj;
        return lambda;
    }

    @Override // lambdas.Function2
    public final Object invoke(Object obj, Object obj2) {
        NoCameraFoundSuspend lambda = (NoCameraFoundSuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope launchScope = (CoroutineScope) this.scope;
        QuadeDorViewModel viewModel = this.viewModel;
        // Needs an attached NavController and the quadeDor entry on the back stack; otherwise the
        // lookup throws before observeResult is reached.
        NavigationKt.observeResult(viewModel.navigationController.getBackStackEntry("quadeDorRoute/{argumentPlaceholder}"), NavigationResultType.NoCameraFoundNavigationResult, launchScope, new NavigateBackSuspend(viewModel, null));
        return Unit.INSTANCE;
    }
}
