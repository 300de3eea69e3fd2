package belmetra;

import app.login.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The user-not-found dialog's dismissal on the login screen, kind 3 of the merged
 * belmetra.ScreenActions: the bound reference to LoginViewModel.onUserNotFoundDialogDismissRequest.
 */
public final class UserNotFoundDismissAction extends FunctionReferenceImpl implements Function0 {
    public final int id;

    public UserNotFoundDismissAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((LoginViewModel) this.receiver).onUserNotFoundDialogDismissRequest();
        return Unit.INSTANCE;
    }
}
