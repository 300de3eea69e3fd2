/*
 * Coroutine body that subscribes to choose-on-map results. It looks up the back stack entry for
 * the "homeRoute" route through the view model's taxiRepository. It then calls
 * NavigationKt.observeResult so that TaxiChooseOnMapResult values reach PlaceUpdateSuspend. The
 * observer runs within the scope this body was started in.
 */
package app.taxi3;

import kotlin.ResultKt;

import navigation.NavigationResultType;

import app.navigation.NavigationKt;

public final class MapResultRouter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public Object scope;

    public final TaxiWhereToGoViewModel viewModel;

    public MapResultRouter(TaxiWhereToGoViewModel taxiWhereToGoViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = taxiWhereToGoViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        MapResultRouter mapResultRouter = new MapResultRouter(this.viewModel, continuation);
        // Storing the scope is required, since invokeSuspend passes it to observeResult; without
        // this line it would be null.
        mapResultRouter.scope = obj;
        return mapResultRouter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MapResultRouter) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        TaxiWhereToGoViewModel taxiWhereToGoViewModel = this.viewModel;
        NavigationKt.observeResult(taxiWhereToGoViewModel.taxiRepository.getBackStackEntry("homeRoute"), NavigationResultType.TaxiChooseOnMapResult, coroutineScope, new PlaceUpdateSuspend(taxiWhereToGoViewModel, null));
        return kotlin.Unit.INSTANCE;
    }
}
