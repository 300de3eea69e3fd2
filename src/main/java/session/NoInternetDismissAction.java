package session;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import promo.PromoRepository;

/**
 * The no-internet dialog's dismiss and OK buttons (kinds 17 and 18 of the function references of
 * app.map.ScreenActionReference, which run app.map.ReceiverActionLambda): both close the dialog
 * through the view model's onDismissRequest. The constructor takes the reference's arguments as
 * the compiled callers pass them.
 */
public final class NoInternetDismissAction implements Function0 {
    public final int kind;
    public final PromoRepository viewModel;

    public NoInternetDismissAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.kind = kind;
        this.viewModel = (PromoRepository) receiver;
    }

    @Override
    public final Object invoke() {
        this.viewModel.onDismissRequest();
        return Unit.INSTANCE;
    }
}
