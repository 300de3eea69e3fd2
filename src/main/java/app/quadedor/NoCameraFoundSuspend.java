package app.quadedor;

import app.core.ResultUtils;
import app.functions.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import coroutine.impl.ArityLambda;

import kotlin.jvm.functions.Function2;

import navigation.NavigationResultType;

import navresults.NavigationKt;

/**
 * Starts listening on this screen's back stack entry for the no-camera result and navigates back
 * when it arrives.
 */
public final class NoCameraFoundSuspend extends ArityLambda implements Function2 {
    public Object scope;
    public final QuadeDorViewModel viewModel;

    public NoCameraFoundSuspend(QuadeDorViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override // coroutine.impl.ArityLambda
    public final Continuation create(Object obj, Continuation continuation) {
        NoCameraFoundSuspend lambda = new NoCameraFoundSuspend(this.viewModel, continuation);
        // The receiving scope is kept because invokeSuspend uses it to launch the observer.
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

    @Override // coroutine.impl.ArityLambda
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        CoroutineScope launchScope = (CoroutineScope) this.scope;
        QuadeDorViewModel viewModel = this.viewModel;
        // The route string must match the registered destination exactly, or the entry lookup
        // cannot find it.
        NavigationKt.observeResult(viewModel.navigationController.getBackStackEntry("quadeDorRoute/{argumentPlaceholder}"), NavigationResultType.NoCameraFoundNavigationResult, launchScope, new NavigateBackSuspend(viewModel, null));
        return Unit.INSTANCE;
    }
}
