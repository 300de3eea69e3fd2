package app.auth.sms;

import N7.m0_2;

import androidx.lifecycle.p0_2;

import app.navigation.NavigationController;
import app.navigation.NavigationResultItem;
import app.navigation.PopBackStackUpTo;

import i0.CoroutineUtils;

import tormevan.rider.data.user.VerifySmsCodeResponse;

/**
 * Handles a successful code check. It either signs in with the returned token or hands the token
 * back to the caller's screen.
 */
public final class VerifySmsCodeCoroutine extends gh.i_2 implements ph.d_2 {
    public Object L$0;
    public final PhoneConfirmationViewModel this$0;

    public VerifySmsCodeCoroutine(PhoneConfirmationViewModel phoneConfirmationViewModel, eh.d_2 continuation) {
        super(2, continuation);
        this.this$0 = phoneConfirmationViewModel;
    }

    @Override
    public final eh.d_2 create(Object obj, eh.d_2 continuation) {
        VerifySmsCodeCoroutine coroutine = new VerifySmsCodeCoroutine(this.this$0, continuation);
        coroutine.L$0 = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VerifySmsCodeCoroutine create = (VerifySmsCodeCoroutine) create((VerifySmsCodeResponse) obj, (eh.d_2) obj2);
        Zg.z_2 unit = Zg.z_2.a;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0_2.c(obj);
        VerifySmsCodeResponse response = (VerifySmsCodeResponse) this.L$0;
        PhoneConfirmationViewModel phoneConfirmationViewModel = this.this$0;
        // The args decide the path. Signing in starts a further request instead of leaving the
        // screen.
        if (phoneConfirmationViewModel.args.signInAfterVerification) {
            String token = response.token;
            X2.a_2 coroutineScope = p0_2.i(phoneConfirmationViewModel);
            VerifiedTokenRequest request = new VerifiedTokenRequest(phoneConfirmationViewModel, token, null);
            VerifiedTokenSuccess onSuccess = new VerifiedTokenSuccess(phoneConfirmationViewModel, coroutineScope, null);
            VerifiedTokenError onError = new VerifiedTokenError(phoneConfirmationViewModel, null);
            // The request runs in the view model's scope, with success and error handlers built
            // from the same model.
            CoroutineUtils.executeRequest(phoneConfirmationViewModel.stateStore, coroutineScope, null, request, onSuccess, onError, null, 34);
        } else {
            // Without sign-in, the token goes back as a navigation result named
            // PhoneNumberVerifiedNavigationResult.
            NavigationController navigationController = phoneConfirmationViewModel.state;
            navigationController.navigate(new PopBackStackUpTo("phoneConfirmationRoute/{argumentPlaceholder}", true,
                    new NavigationResultItem("PhoneNumberVerifiedNavigationResult", null, response.token), 8));
        }
        return Zg.z_2.a;
    }
}
