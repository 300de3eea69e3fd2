package app.addresselement;

import android.os.BaseBundle;

import Qe.k_2;

import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;

/**
 * One class serves several lambda bodies. Kinds 0 and 1 expect an AddressElementActivity as the
 * captured value, and any other kind expects an androidx.compose.runtime.internal.ComposableLambdaImpl.
 */
public final class AddressLambda implements kotlin.jvm.functions.Function4 {
    public final int kind;
    public final Object captured;

    public AddressLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Dispatches on kind, so each instance runs exactly one body. Only the last argument is read
     * as a number, and only the default branch uses it.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The kind chosen at construction selects which body runs.
        switch (this.kind) {
            case 0:
                a0.i_2 receiver = (a0.i_2) obj;
                f4.n it = (f4.n) obj2;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
                ((Number) obj4).intValue();
                k_2.d(AddressElementActivity.e((AddressElementActivity) this.captured).Q0, composer, 0);
                return kotlin.Unit.INSTANCE;
            case 1:
                a0.i_2 receiver2 = (a0.i_2) obj;
                f4.n it2 = (f4.n) obj2;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj3;
                ((Number) obj4).intValue();
                // The back-stack entry may carry no arguments, so the country stays null when the
                // bundle is absent.
                BaseBundle a = it2.a();
                String string = a != null ? a.getString("country") : null;
                k_2.a(AddressElementActivity.e((AddressElementActivity) this.captured).R0, string, composer2, 0);
                return kotlin.Unit.INSTANCE;
            default:
                a0.i_2 receiver3 = (a0.i_2) obj;
                Boolean it3 = (Boolean) obj2;
                // Null-checks the flag: a null Boolean throws here before the wrapped lambda is
                // called.
                it3.getClass();
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj3;
                // Passes the relevant bits of the caller's change flags on to the wrapped lambda.
                Integer changed = ((Number) obj4).intValue() >> 3 & 0xe;
                ((androidx.compose.runtime.internal.ComposableLambdaImpl) this.captured).invoke(it3, composer3, changed);
                return kotlin.Unit.INSTANCE;
        }
    }
}
