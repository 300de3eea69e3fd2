package app.auth.sms;

import N7.m0_2;

/**
 * Error handler that clears the loading state after a failure.
 */
public final class ClearLoadingErrorHandler extends gh.i_2 implements ph.d_2 {
    public final PhoneConfirmationViewModel this$0;

    public ClearLoadingErrorHandler(PhoneConfirmationViewModel phoneConfirmationViewModel, eh.d_2 continuation) {
        super(2, continuation);
        this.this$0 = phoneConfirmationViewModel;
    }

    @Override
    public final eh.d_2 create(Object obj, eh.d_2 continuation) {
        return new ClearLoadingErrorHandler(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ClearLoadingErrorHandler) create((Throwable) obj, (eh.d_2) obj2)).invokeSuspend(Zg.z_2.a);
        // Returns false whatever the error.
        return Boolean.FALSE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0_2.c(obj);
        PhoneConfirmationViewModel.setLoading(this.this$0, false);
        return Boolean.FALSE;
    }
}
