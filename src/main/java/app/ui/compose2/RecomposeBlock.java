/*
 * Recomposition callback that calls one of three composables again with the arguments it captured,
 * chosen by kind. Kind 0 calls the payment badge, kind 1 the widget content, and any other value
 * the map screen's AnimatedPanel. Each branch casts the incoming integer only as a check. Each
 * branch also passes one captured int through d_2.h0 after setting its lowest bit. The
 * five-argument constructor always sets kind 0 and requires a q_2 argument. The six-argument
 * constructor leaves kind to the caller, and the chosen branch casts argument to q_2 or Function1
 * to match.
 */
package app.ui.compose2;

import D0.Composer;
import D0.d_2;

import P0.q_2;

import app.ui.payment.MapScreenKt;
import app.ui.payment.PaymentBadgeComposables;

import widgets.WidgetComposables;

import Zg.Unit;

import kotlin.jvm.functions.Function1;

import ph.Function2;

public final class RecomposeBlock implements Function2 {
    public final int kind;
    public final boolean primaryFlag;
    public final Object argument;
    public final boolean secondaryFlag;
    public final int primaryInt;
    public final int secondaryInt;

    public RecomposeBlock(boolean primaryFlag, q_2 argument, boolean secondaryFlag, int primaryInt, int secondaryInt) {
        this.kind = 0;
        this.primaryFlag = primaryFlag;
        this.argument = argument;
        this.secondaryFlag = secondaryFlag;
        this.primaryInt = primaryInt;
        this.secondaryInt = secondaryInt;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 0 sets bit 0 of primaryInt, while the other branches set it on
                // secondaryInt, so the int that carries these flags differs by branch. For
                // example, 4 becomes 5 before d_2.h0.
                int h0 = d_2.h0(this.primaryInt | 1);
                boolean z3 = this.secondaryFlag;
                int i = this.secondaryInt;
                boolean z2 = this.primaryFlag;
                PaymentBadgeComposables.badge(h0, i, composer, (q_2) this.argument, z2, z3);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int h02 = d_2.h0(this.secondaryInt | 1);
                q_2 modifier = (q_2) this.argument;
                WidgetComposables.content(this.primaryInt, h02, composer2, modifier, this.primaryFlag, this.secondaryFlag);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int h03 = d_2.h0(this.secondaryInt | 1);
                MapScreenKt.AnimatedPanel(this.primaryFlag, this.secondaryFlag, (Function1) this.argument, this.primaryInt, composer3, h03);
                return Unit.INSTANCE;
        }
    }

    public RecomposeBlock(boolean primaryFlag, boolean secondaryFlag, Object argument, int primaryInt, int secondaryInt, int kind) {
        this.kind = kind;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.argument = argument;
        this.primaryInt = primaryInt;
        this.secondaryInt = secondaryInt;
    }
}
