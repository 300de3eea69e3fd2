package promo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The no-internet dialog's buttons, kinds 17 and 18 of the merged app.map.ReceiverActionLambda
 * (through app.map.ScreenActionReference): the bound reference to PromoRepository's
 * onDismissRequest, which pops noInternetRoute, for the dismiss (17) and the OK button (18).
 */
public final class NoInternetDialogAction extends FunctionReferenceImpl implements Function0 {
    public final int actionId;

    public NoInternetDialogAction(int arity, Object boundReceiver, Class owner, String name, String signature, int flags, int actionId) {
        super(arity, boundReceiver, owner, name, signature, flags);
        this.actionId = actionId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((PromoRepository) this.receiver).onDismissRequest();
        return Unit.INSTANCE;
    }
}
