/*
 * Builds the content for one payment list item from a list-item scope, a composer and an int flag.
 * The stored item is either a PaymentMethod or a RenlaLor. Each call obtains an int state object
 * from the composer, turns its value into a height through the density local, and emits two
 * children under h0_2.l set to k_2.Ltr. The first child is a ComposeDispatcher that receives the
 * same state object. The second is a PaymentRowContent that receives availableHeight and the
 * converted height. Variant 0 pairs dispatcher kind 4 with row variant 0, and any other variant
 * pairs 12 with 1.
 */
package app.payment;

import kotlin.jvm.functions.Function3;

import D0.b0_2;
import androidx.compose.runtime.ProvidableCompositionLocal;
import D0.d_2;
import D0.i0_2;
import D0.l_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import K1.b;
import K1.k_2;

import L0.c_2;

import h0.u0_2;

import p1.h0_2;

import app.checkout.ComposeDispatcher;

import kotlin.Unit;

import tormevan.rider.data.payment.RenlaLor;
import tormevan.rider.data.payment.PaymentMethod;

public final class PaymentOptionsContent implements Function3 {
    public final int variant;
    public final Object item;
    /**
     * Passed unchanged to PaymentRowContent, which subtracts the height read from the state object
     * from this value.
     */
    public final float availableHeight;

    /**
     * Variant 0 expects a PaymentMethod item and any other value a RenlaLor; the casts in
     * invoke depend on this pairing.
     */
    public PaymentOptionsContent(float availableHeight, int variant, Object item) {
        this.variant = variant;
        this.item = item;
        this.availableHeight = availableHeight;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                u0_2 listItem = (u0_2) obj;
                Composer composer = (Composer) obj2;
                // The content is built unless (flag & 17) equals 16 and C() returns true. For
                // example, 16 leaves the choice to C(), while 17 or 0 always builds.
                if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer).C()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.V(-970852864);
                    Object remembered = composerImpl.L();
                    // A new d_2.P(1) is created and handed to f0 only when L() returns the l_2.a
                    // value. Otherwise the returned object is reused as the state, so its value
                    // carries over between invocations.
                    if (remembered == l_2.a) {
                        remembered = d_2.P(1);
                        composerImpl.f0(remembered);
                    }
                    b0_2 mutableIntState = (b0_2) remembered;
                    composerImpl.p(false);
                    // Height held in the int state, converted with the current density
                    float measuredHeight = ((b) composerImpl.k(h0_2.f)).I(((i0_2) mutableIntState).f());
                    ProvidableCompositionLocal compositionLocal = h0_2.l;
                    k_2 layoutDirection = k_2.Ltr;
                    // The dispatcher holds the same state object that measuredHeight was read
                    // from, so any value it stores there reaches the row on a later invocation.
                    d_2.a(compositionLocal.a(layoutDirection), c_2.d(1305064915, composerImpl, new ComposeDispatcher(4, (PaymentMethod) this.item, mutableIntState)), composerImpl, 56);
                    // measuredHeight becomes the row's reservedHeight, so a larger stored value
                    // shrinks the height the row is given.
                    d_2.a(compositionLocal.a(layoutDirection), c_2.d(-1745661316, composerImpl, new PaymentRowContent(this.availableHeight, measuredHeight, (PaymentMethod) this.item, 0)), composerImpl, 56);
                } else {
                    ((ComposerImpl) composer).P();
                }
                return Unit.INSTANCE;
            // Follows the same steps as case 0 with different group and lambda keys. It casts item
            // to RenlaLor, so a PaymentMethod item here throws ClassCastException.
            default:
                u0_2 listItem2 = (u0_2) obj;
                Composer composer2 = (Composer) obj2;
                if ((((Number) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer2).C()) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    composerImpl2.V(780562173);
                    Object remembered2 = composerImpl2.L();
                    if (remembered2 == l_2.a) {
                        remembered2 = d_2.P(1);
                        composerImpl2.f0(remembered2);
                    }
                    b0_2 mutableIntState2 = (b0_2) remembered2;
                    composerImpl2.p(false);
                    float measuredHeight2 = ((b) composerImpl2.k(h0_2.f)).I(((i0_2) mutableIntState2).f());
                    ProvidableCompositionLocal compositionLocal2 = h0_2.l;
                    k_2 layoutDirection2 = k_2.Ltr;
                    d_2.a(compositionLocal2.a(layoutDirection2), c_2.d(-132893738, composerImpl2, new ComposeDispatcher(12, (RenlaLor) this.item, mutableIntState2)), composerImpl2, 56);
                    d_2.a(compositionLocal2.a(layoutDirection2), c_2.d(1934039935, composerImpl2, new PaymentRowContent(this.availableHeight, measuredHeight2, (RenlaLor) this.item, 1)), composerImpl2, 56);
                } else {
                    ((ComposerImpl) composer2).P();
                }
                return Unit.INSTANCE;
        }
    }
}
