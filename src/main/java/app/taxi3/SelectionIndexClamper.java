package app.taxi3;

import Eh.V0_2;

import N7.m0_2;

/**
 * Coroutine body that gives queryLength a default when it is still negative.
 */
public final class SelectionIndexClamper extends gh.i_2 implements ph.d_2 {

    public final TaxiWhereToGoViewModel viewModel;

    public SelectionIndexClamper(TaxiWhereToGoViewModel taxiWhereToGoViewModel, eh.d_2 continuation) {
        super(2, continuation);
        this.viewModel = taxiWhereToGoViewModel;
    }

    @Override
    public final eh.d_2 create(Object obj, eh.d_2 continuation) {
        return new SelectionIndexClamper(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectionIndexClamper) create((Bh.C_2) obj, (eh.d_2) obj2)).invokeSuspend(Zg.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0_2.c(obj);
        TaxiWhereToGoViewModel taxiWhereToGoViewModel = this.viewModel;
        V0_2 stateFlow = taxiWhereToGoViewModel.queryLength;
        // A negative value counts as unset; it becomes the last waypoint index, e.g. 3 waypoints
        // give 2.
        if (((Number) stateFlow.getValue()).intValue() < 0) {
            stateFlow.p(null, taxiWhereToGoViewModel.getWaypoints().size() - 1);
        }
        return Zg.z_2.a;
    }
}
