package app.carlist.flow;

import Eh.V0_2;

import N7.m0_2;

import Zg.z_2;

/**
 * Error handler for booking loading: it resets the UI state and reports the error as not handled.
 */
public final class BookingErrorHandler extends gh.i_2 implements ph.d_2 {
    public final CarListViewModel owner;

    public BookingErrorHandler(CarListViewModel carListViewModel, eh.d_2 continuation) {
        this.owner = carListViewModel;
        super(2, continuation);
    }

    @Override
    public final eh.d_2 create(Object obj, eh.d_2 continuation) {
        return new BookingErrorHandler(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((BookingErrorHandler) create((Throwable) obj, (eh.d_2) obj2)).invokeSuspend(z_2.a);
        // False tells the caller the error was not consumed.
        return Boolean.FALSE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0_2.c(obj);
        V0_2 uiState = this.owner.uiState;
        // An empty pair clears both parts of the UI state.
        Zg.i_2 pair = new Zg.i_2(null, null);
        uiState.getClass();
        uiState.p((Object) null, pair);
        return Boolean.FALSE;
    }
}
