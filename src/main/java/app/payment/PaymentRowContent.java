/*
 * Emits one line of text for a payment row through w4_2.a. The text comes from a PaymentMethod's f
 * field, a RenlaLor's d field, or a plain String, depending on the variant. Every variant builds
 * its modifier by calling d_2.v with availableHeight minus reservedHeight and then a_2.p. The
 * variants differ in the a_2.p argument (6 or 5), in the colour (Palette.ink or Palette.mint) and
 * in the l7_2.e and u_2 values.
 */
package app.payment;

import kotlin.jvm.functions.Function2;

import app.theme2.Palette;

import C1.u_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import N7.l7_2;

import P0.n;

import P7.w4_2;

import kotlin.Unit;

import tormevan.rider.data.payment.RenlaLor;
import tormevan.rider.data.payment.PaymentMethod;

public final class PaymentRowContent implements Function2 {
    public final int variant;
    public final float availableHeight;
    public final float reservedHeight;
    public final Object item;

    public PaymentRowContent(float availableHeight, float reservedHeight, Object item, int variant) {
        this.variant = variant;
        this.availableHeight = availableHeight;
        this.reservedHeight = reservedHeight;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 expects a PaymentMethod item, 1 a RenlaLor, and any other value a
        // String; a mismatched item throws ClassCastException at the cast.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The text is emitted unless the low two bits equal 2 and C() returns true.
                // Otherwise P() is called and nothing is emitted.
                if ((intValue & 3) != 2 || !((ComposerImpl) composer).C()) {
                    // The height passed to d_2.v is availableHeight minus reservedHeight. For
                    // example, 120 and 40 give 80. Nothing here stops the result going negative
                    // when reservedHeight is the larger value.
                    w4_2.a(((PaymentMethod) this.item).f, androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.v(n.a, 0.0f, this.availableHeight - this.reservedHeight, 1), 0.0f, 0.0f, 6, 0.0f, 11), Palette.ink, l7_2.e(16), u_2.e, 0L, null, null, l7_2.e(22), 0, false, 1, null, null, composer, 199680, 3078, 56272);
                } else {
                    ((ComposerImpl) composer).P();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !((ComposerImpl) composer2).C()) {
                    // Same call as variant 0 except for the RenlaLor text source and 5 instead of
                    // 6 in the a_2.p call.
                    w4_2.a(((RenlaLor) this.item).d, androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.v(n.a, 0.0f, this.availableHeight - this.reservedHeight, 1), 0.0f, 0.0f, 5, 0.0f, 11), Palette.ink, l7_2.e(16), u_2.e, 0L, null, null, l7_2.e(22), 0, false, 1, null, null, composer2, 199680, 3078, 56272);
                } else {
                    ((ComposerImpl) composer2).P();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) != 2 || !((ComposerImpl) composer3).C()) {
                    // The String variant keeps the modifier of variant 1 but uses Palette.mint,
                    // l7_2.e(14) with l7_2.e(19), and u_2.c in place of ink, 16 with 22, and
                    // u_2.e.
                    w4_2.a((String) this.item, androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.v(n.a, 0.0f, this.availableHeight - this.reservedHeight, 1), 0.0f, 0.0f, 5, 0.0f, 11), Palette.mint, l7_2.e(14), u_2.c, 0L, null, null, l7_2.e(19), 0, false, 1, null, null, composer3, 199680, 3078, 56272);
                } else {
                    ((ComposerImpl) composer3).P();
                }
                return Unit.INSTANCE;
        }
    }
}
