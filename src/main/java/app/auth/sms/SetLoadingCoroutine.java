package app.auth.sms;

import N7.m0_2;

import kotlin.jvm.functions.Function1;

/**
 * Coroutine body that turns the loading state on.
 */
public final class SetLoadingCoroutine extends gh.i_2 implements Function1 {
    public final PhoneConfirmationViewModel this$0;

    public SetLoadingCoroutine(PhoneConfirmationViewModel phoneConfirmationViewModel, eh.d_2 continuation) {
        super(1, continuation);
        this.this$0 = phoneConfirmationViewModel;
    }

    @Override
    public final eh.d_2 create(eh.d_2 continuation) {
        return new SetLoadingCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        SetLoadingCoroutine create = (SetLoadingCoroutine) create((eh.d_2) obj);
        Zg.z_2 unit = Zg.z_2.a;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0_2.c(obj);
        // Always sets loading to true. Turning it off is left to the success and error handlers.
        PhoneConfirmationViewModel.setLoading(this.this$0, true);
        return Zg.z_2.a;
    }
}
