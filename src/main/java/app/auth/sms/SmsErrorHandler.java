package app.auth.sms;

import N7.m0_2;

import app.ui.util.ScopedViewModel;

/**
 * Runs on a failed SMS request. It only turns loading off.
 */
public final class SmsErrorHandler extends gh.i_2 implements ph.d_2 {
    public final PhoneConfirmationViewModel this$0;

    public SmsErrorHandler(PhoneConfirmationViewModel phoneConfirmationViewModel, eh.d_2 continuation) {
        super(2, continuation);
        this.this$0 = phoneConfirmationViewModel;
    }

    @Override
    public final eh.d_2 create(Object obj, eh.d_2 continuation) {
        return new SmsErrorHandler(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SmsErrorHandler) create((Throwable) obj, (eh.d_2) obj2)).invokeSuspend(Zg.z_2.a);
        // Always reports false, so the error is not marked as handled here.
        return Boolean.FALSE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0_2.c(obj);
        PhoneConfirmationViewModel phoneConfirmationViewModel = this.this$0;
        // Loading is cleared the same way as on success, so the indicator never stays on after a
        // failure.
        ScopedViewModel.launchInScope(phoneConfirmationViewModel, new LoadingStateUpdater(false, 1));
        return Boolean.FALSE;
    }
}
