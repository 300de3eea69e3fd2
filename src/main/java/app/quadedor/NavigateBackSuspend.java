/*
 * Handler that pops the back stack up to the quadeDorRoute pattern: each run builds a
 * PopBackStackUpTo request and hands it to the view model's NavigationController.navigate.
 * NoCameraFoundSuspend supplies it as the reaction to NoCameraFoundNavigationResult.
 */
package app.quadedor;

import kotlin.ResultKt;
import app.navigation.PopBackStackUpTo;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class NavigateBackSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QuadeDorViewModel viewModel;

    public NavigateBackSuspend(QuadeDorViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigateBackSuspend(this.viewModel, continuation);
    }

    @Override // lambdas.Function2
    public final Object invoke(Object obj, Object obj2) {
        Boolean value = (Boolean) obj;
        ((NavigateBackSuspend) create(value, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Boolean.TRUE;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        QuadeDorViewModel viewModel = this.viewModel;
        // The route string is the same pattern that NoCameraFoundSuspend uses for its back-stack
        // lookup.
        PopBackStackUpTo popBackStackUpTo = new PopBackStackUpTo("quadeDorRoute/{argumentPlaceholder}", true, null, 12);
        viewModel.navigationController.navigate(popBackStackUpTo);
        return Boolean.TRUE;
    }
}
