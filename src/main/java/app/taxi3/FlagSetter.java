package app.taxi3;

import Eh.V0_2;

import N7.m0_2;

import kotlin.jvm.functions.Function1;

/**
 * Coroutine body that marks loading as started.
 */
public final class FlagSetter extends gh.i_2 implements Function1 {

    public final TaxiWhereToGoViewModel viewModel;

    public FlagSetter(TaxiWhereToGoViewModel taxiWhereToGoViewModel, eh.d_2 continuation) {
        super(1, continuation);
        this.viewModel = taxiWhereToGoViewModel;
    }

    @Override
    public final eh.d_2 create(eh.d_2 continuation) {
        return new FlagSetter(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((FlagSetter) create((eh.d_2) obj)).invokeSuspend(Zg.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0_2.c(obj);
        TaxiWhereToGoViewModel taxiWhereToGoViewModel = this.viewModel;
        V0_2 stateFlow = taxiWhereToGoViewModel.isLoading;
        Boolean bool = Boolean.TRUE;
        stateFlow.getClass();
        // Suggestion results are accepted only while this flag is true.
        stateFlow.p(null, bool);
        return Zg.z_2.a;
    }
}
