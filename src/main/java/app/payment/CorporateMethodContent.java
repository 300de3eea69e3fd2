/*
 * Composable callback for a CorporateMethod that takes a composer and an int. It either passes the
 * value k_2.d produces from method.c to f6_2.a with a fixed modifier chain, or calls P() on the
 * composer. Both switch branches make the same call with the same arguments, so the variant value
 * does not change the output.
 */
package app.payment;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import N7.f6_2;

import P0.n;

import kotlin.Unit;

import n5.k_2;

import tormevan.rider.data.payment.CorporateMethod;

public final class CorporateMethodContent implements Function2 {
    public final int variant;
    public final CorporateMethod method;

    public CorporateMethodContent(CorporateMethod method, int variant) {
        this.variant = variant;
        this.method = method;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The f6_2.a call runs unless the low two bits of intValue equal 2 and C() returns
                // true. For example, 6 & 3 is 2, so the outcome depends on C(), while 5 & 3 is 1,
                // so the call always runs.
                if ((intValue & 3) != 2 || !((ComposerImpl) composer).C()) {
                    f6_2.a(k_2.d(this.method.c, composer), null, androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.a_2.p(n.a, 0.0f, 0.0f, 16, 0.0f, 11), 27), null, null, 0.0f, null, composer, 432, 120);
                } else {
                    ((ComposerImpl) composer).P();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !((ComposerImpl) composer2).C()) {
                    f6_2.a(k_2.d(this.method.c, composer2), null, androidx.compose.foundation.layout.d_2.p(androidx.compose.foundation.layout.a_2.p(n.a, 0.0f, 0.0f, 16, 0.0f, 11), 27), null, null, 0.0f, null, composer2, 432, 120);
                } else {
                    ((ComposerImpl) composer2).P();
                }
                return Unit.INSTANCE;
        }
    }
}
