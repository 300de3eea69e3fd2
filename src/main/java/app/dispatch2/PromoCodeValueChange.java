package app.dispatch2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import promo.PromoCodeViewModel;

/**
 * The promo code field's change handler, kind 13 of the merged app.dispatch2.SwitchingFunction1:
 * the bound reference to PromoCodeViewModel.onPromoCodeValueChange, which keeps the typed code
 * and clears the last refusal.
 */
public final class PromoCodeValueChange extends FunctionReferenceImpl implements Function1 {
    public final int dispatchId;

    public PromoCodeValueChange(int arity, Object boundReceiver, Class owner, String name, String signature, int flags, int dispatchId) {
        super(arity, boundReceiver, owner, name, signature, flags);
        this.dispatchId = dispatchId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        ((PromoCodeViewModel) this.receiver).onPromoCodeValueChange((String) value);
        return Unit.INSTANCE;
    }
}
