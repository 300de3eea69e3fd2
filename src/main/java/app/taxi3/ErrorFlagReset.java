package app.taxi3;

import Eh.V0_2;

import N7.m0_2;

/**
 * Error handler that stops loading when the search throws.
 */
public final class ErrorFlagReset extends gh.i_2 implements ph.d_2 {

    public final TaxiWhereToGoViewModel viewModel;

    public ErrorFlagReset(TaxiWhereToGoViewModel taxiWhereToGoViewModel, eh.d_2 continuation) {
        super(2, continuation);
        this.viewModel = taxiWhereToGoViewModel;
    }

    @Override
    public final eh.d_2 create(Object obj, eh.d_2 continuation) {
        return new ErrorFlagReset(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorFlagReset) create((Throwable) obj, (eh.d_2) obj2)).invokeSuspend(Zg.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0_2.c(obj);
        TaxiWhereToGoViewModel taxiWhereToGoViewModel = this.viewModel;
        V0_2 stateFlow = taxiWhereToGoViewModel.isLoading;
        Boolean bool = Boolean.FALSE;
        stateFlow.getClass();
        stateFlow.p(null, bool);
        // Returns FALSE rather than Unit; the caller receives that value as the handler result.
        return bool;
    }
}
