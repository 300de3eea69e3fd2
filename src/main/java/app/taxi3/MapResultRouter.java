package app.taxi3;

import N7.m0_2;

import navigation.NavigationResultType;

import routing.NavigationKt;

/**
 * Coroutine body that subscribes to "homeRoute" results and forwards TaxiChooseOnMapResult entries
 * to PlaceUpdateSuspend.
 */
public final class MapResultRouter extends gh.i_2 implements ph.d_2 {

    public Object scope;

    public final TaxiWhereToGoViewModel viewModel;

    public MapResultRouter(TaxiWhereToGoViewModel taxiWhereToGoViewModel, eh.d_2 continuation) {
        super(2, continuation);
        this.viewModel = taxiWhereToGoViewModel;
    }

    @Override
    public final eh.d_2 create(Object obj, eh.d_2 continuation) {
        MapResultRouter mapResultRouter = new MapResultRouter(this.viewModel, continuation);
        // The scope argument is kept so invokeSuspend can tie the observer's lifetime to it.
        mapResultRouter.scope = obj;
        return mapResultRouter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MapResultRouter) create((Bh.C_2) obj, (eh.d_2) obj2)).invokeSuspend(Zg.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0_2.c(obj);
        Bh.C_2 coroutineScope = (Bh.C_2) this.scope;
        TaxiWhereToGoViewModel taxiWhereToGoViewModel = this.viewModel;
        // Observation runs in the captured scope, so it stops when that scope is cancelled.
        NavigationKt.observeResult(taxiWhereToGoViewModel.taxiRepository.getResults("homeRoute"), NavigationResultType.TaxiChooseOnMapResult, coroutineScope, new PlaceUpdateSuspend(taxiWhereToGoViewModel, null));
        return Zg.z_2.a;
    }
}
