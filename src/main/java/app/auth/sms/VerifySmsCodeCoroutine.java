/*
 * Success step for code verification that runs with the VerifySmsCodeResponse kept in L$0 by
 * create. If the view model's arguments ask for sign-in after verification, it launches a request
 * on the view model scope through CoroutineUtils.launchRequest. That request uses
 * StringRequestSuspendLambda with the returned token, LoginResultCoroutine on success and
 * DismissErrorCoroutine on error. Otherwise it navigates with PopBackStackUpTo toward the phone
 * confirmation route and carries the token in a PhoneNumberVerifiedNavigationResult item.
 */
package app.auth.sms;

import kotlin.ResultKt;

import androidx.lifecycle.ViewModelKt;

import app.navigation.NavigationController;
import app.navigation.NavigationResultItem;
import app.navigation.PopBackStackUpTo;

import app.coroutines.CoroutineUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import tormevan.rider.data.user.VerifySmsCodeResponse;

public final class VerifySmsCodeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final PhoneConfirmationViewModel this$0;

    public VerifySmsCodeCoroutine(PhoneConfirmationViewModel phoneConfirmationViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = phoneConfirmationViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        VerifySmsCodeCoroutine coroutine = new VerifySmsCodeCoroutine(this.this$0, continuation);
        coroutine.L$0 = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VerifySmsCodeCoroutine create = (VerifySmsCodeCoroutine) create((VerifySmsCodeResponse) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        VerifySmsCodeResponse response = (VerifySmsCodeResponse) this.L$0;
        PhoneConfirmationViewModel phoneConfirmationViewModel = this.this$0;
        if (phoneConfirmationViewModel.args.signInAfterVerification) {
            String token = response.token;
            CoroutineScope coroutineScope = ViewModelKt.getViewModelScope(phoneConfirmationViewModel);
            StringRequestSuspendLambda request = new StringRequestSuspendLambda(phoneConfirmationViewModel, token, null);
            LoginResultCoroutine onSuccess = new LoginResultCoroutine(phoneConfirmationViewModel, coroutineScope, null);
            DismissErrorCoroutine onError = new DismissErrorCoroutine(phoneConfirmationViewModel, null);
            // stateStore goes first, and LoginResultCoroutine receives the same scope the request
            // runs in. The null arguments and 34 are passed exactly as given.
            CoroutineUtils.launchRequest(phoneConfirmationViewModel.stateStore, coroutineScope, null, request, onSuccess, onError, null, 34);
        } else {
            NavigationController navigationController = phoneConfirmationViewModel.navigationController;
            // The route is written as the pattern, with the literal {argumentPlaceholder} text,
            // not as a filled-in route. The token travels as the third argument of the result
            // item.
            navigationController.navigate(new PopBackStackUpTo("phoneConfirmationRoute/{argumentPlaceholder}", true,
                    new NavigationResultItem("PhoneNumberVerifiedNavigationResult", null, response.token), 8));
        }
        return Unit.INSTANCE;
    }
}
