/*
 * Handles a login response for the phone confirmation view model. A successful response starts a
 * follow-up request through the view model's state store in the captured scope: its success
 * handler navigates onward and its error handler clears loading. Any other response clears loading
 * immediately.
 */
package app.auth.sms;

import app.auth.LoginResponse;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines.CoroutineUtils;
import tormevan.rider.data.user.LoginResponseSuccess;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LoginResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope $scope;
    public Object L$0;
    public final PhoneConfirmationViewModel $this_loginSuccess;

    public LoginResultCoroutine(PhoneConfirmationViewModel phoneConfirmationViewModel, CoroutineScope viewModelScope, Continuation continuation) {
        super(2, continuation);
        this.$this_loginSuccess = phoneConfirmationViewModel;
        this.$scope = viewModelScope;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        LoginResultCoroutine loginResultCoroutine = new LoginResultCoroutine(this.$this_loginSuccess, this.$scope, completion);
        // create stores the response here so the body can read it back.
        loginResultCoroutine.L$0 = obj;
        return loginResultCoroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoginResultCoroutine) create((LoginResponse) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LoginResponse result = (LoginResponse) this.L$0;
        PhoneConfirmationViewModel phoneConfirmationViewModel = this.$this_loginSuccess;
        if (result instanceof LoginResponseSuccess) {
            // getClass here only dereferences the view model, so a null one throws before the
            // request starts.
            phoneConfirmationViewModel.getClass();
            // The three lambdas are built with null continuations. Their create methods can make
            // copies that run, each bound to the same view model.
            CoroutineUtils.launchRequest(phoneConfirmationViewModel.stateStore, this.$scope, null, new DataLoadSuspendLambda(phoneConfirmationViewModel, null), new UserLoggedInCoroutine(phoneConfirmationViewModel, null), new ErrorHandlerCoroutine(phoneConfirmationViewModel, null), null, 34);
        } else {
            // On the success branch loading is not cleared here; of the handlers passed above,
            // only ErrorHandlerCoroutine clears it.
            PhoneConfirmationViewModel.setLoading(phoneConfirmationViewModel, false);
        }
        return Unit.INSTANCE;
    }
}
