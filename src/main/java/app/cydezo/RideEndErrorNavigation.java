/*
 * The coroutine body launched by PhotoPageAction kind 0 registers two result observers on the
 * end-ride photo route's back stack entry. create stores the launching scope, and invokeSuspend
 * passes it to both observers. API error results go to ApiErrorResultHandler and no-camera results
 * go to NoCameraFoundResultHandler. Both handlers share this body's view model.
 */
package app.cydezo;

import app.navigation.NavigationController;
import navigation.NavigationResultType;
import app.navigation.NavigationKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

// Observes the API error and no-camera results delivered to the end-ride photo route.
public final class RideEndErrorNavigation extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * Set only by create, and cast to CoroutineScope when invokeSuspend runs.
     */
    public Object scope;
    public final FileStorageViewModel viewModel;

    public RideEndErrorNavigation(FileStorageViewModel viewModel, Continuation completion)
    {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        RideEndErrorNavigation task = new RideEndErrorNavigation(this.viewModel, completion);
        task.scope = value;

        return task;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A non-scope argument throws ClassCastException here, before create runs.
        RideEndErrorNavigation task = (RideEndErrorNavigation)this.create((CoroutineScope)scope, (Continuation)continuation);
        task.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope launchScope = (CoroutineScope)this.scope;
        FileStorageViewModel viewModel = this.viewModel;

        NavigationController navController = viewModel.navigationController;
        // Both observers look up the entry by the same route pattern and share launchScope; they
        // differ only in result type and handler.
        NavigationKt.observeResult(navController.getBackStackEntry("cydeZoRoute/{argumentPlaceholder}"), NavigationResultType.ApiErrorNavigationResult, launchScope, new ApiErrorResultHandler(viewModel, null));

        navController = viewModel.navigationController;
        NavigationKt.observeResult(navController.getBackStackEntry("cydeZoRoute/{argumentPlaceholder}"), NavigationResultType.NoCameraFoundNavigationResult, launchScope, new NoCameraFoundResultHandler(viewModel, null));

        return Unit.INSTANCE;
    }
}
