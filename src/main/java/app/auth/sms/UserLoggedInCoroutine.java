/*
 * Runs once the user is returned after login: it receives the user, ignores it, and sends the
 * phone confirmation view model's navigation controller to the post-login route.
 * LoginResultCoroutine passes it as the success handler of its follow-up request.
 */
package app.auth.sms;

import kotlin.ResultKt;
import app.core.Routes;
import app.navigation.NavigationController;
import app.ui.util.ScopedViewModel;
import tormevan.rider.data.user.User;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class UserLoggedInCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhoneConfirmationViewModel $this_userLoggedIn;

    public UserLoggedInCoroutine(PhoneConfirmationViewModel phoneConfirmationViewModel, Continuation continuation) {
        super(2, continuation);
        this.$this_userLoggedIn = phoneConfirmationViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new UserLoggedInCoroutine(this.$this_userLoggedIn, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // create drops the user, so nothing from it reaches the body.
        return ((UserLoggedInCoroutine) create((User) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The view model is used through its ScopedViewModel type, which is where the
        // navigationController field is read from.
        ScopedViewModel scopedViewModel = this.$this_userLoggedIn;
        NavigationController navigationController = scopedViewModel.navigationController;
        // startListening is called before navigate, so the controller is already listening when
        // the route change is made.
        navigationController.startListening();
        NavigationController navigationController2 = scopedViewModel.navigationController;
        navigationController2.navigate(Routes.afterLogin());
        return Unit.INSTANCE;
    }
}
