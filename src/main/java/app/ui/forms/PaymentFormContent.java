/*
 * Captures every argument of a form render call and replays them when invoked with a composer and
 * a flags value. The stored values go straight through to e0_2.a. Before the call, the first mask
 * has its lowest bit forced on, and the first two masks go through D0.d_2.h0. The incoming flags
 * argument is unboxed and otherwise unused.
 */
package app.ui.forms;

import Kf.o1_2;
import Kf.q0_2;

import N7.e0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PaymentFormContent implements Function2 {

    public final Integer title;
    public final o1_2 email;
    public final q0_2 address;
    public final o1_2 phone;
    public final ce.c_2 fieldMode;
    public final boolean showSaveCheckbox;
    public final boolean isEnabled;
    public final boolean isLoading;
    public final String buttonLabel;
    public final boolean showLogo;
    public final Function0 onSubmit;
    public final P0.n modifier;
    public final U0.q_2 colors;
    public final U0.q_2 typography;
    public final U0.q_2 shapes;
    /**
     * Three int masks fixed at construction; the first two pass through D0.d_2.h0 on each invoke,
     * and the third is passed as is.
     */
    public final int changedMask;
    public final int changedMask1;
    public final int defaultMask;

    public PaymentFormContent(Integer num, o1_2 field, q0_2 mapper, o1_2 field2, ce.c_2 phase,
                       boolean checkbox, boolean enabled, boolean loading, String label, boolean logo,
                       Function0 callback, P0.n modifier, U0.q_2 colors, U0.q_2 typography,
                       U0.q_2 shapes, int flags1, int flags2, int flags3) {
        this.title = num;
        this.email = field;
        this.address = mapper;
        this.phone = field2;
        this.fieldMode = phase;
        this.showSaveCheckbox = checkbox;
        this.isEnabled = enabled;
        this.isLoading = loading;
        this.buttonLabel = label;
        this.showLogo = logo;
        this.onSubmit = callback;
        this.modifier = modifier;
        this.colors = colors;
        this.typography = typography;
        this.shapes = shapes;
        this.changedMask = flags1;
        this.changedMask1 = flags2;
        this.defaultMask = flags3;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Integer) changedFlags).intValue();
        // ORing with 1 sets the lowest bit, so a mask of 4 becomes 5 before conversion.
        int changed = D0.d_2.h0(changedMask | 1);
        int changed2 = D0.d_2.h0(changedMask1);
        int expr = defaultMask;
        // The first argument must be a D0.m_2, or the cast throws ClassCastException.
        D0.m_2 composer2 = (D0.m_2) composer;
        e0_2.a(title, email, address, phone, fieldMode,
            showSaveCheckbox, isEnabled, isLoading, buttonLabel,
            showLogo, onSubmit, modifier, colors, typography, shapes,
            composer2, changed, changed2, expr);
        return Unit.INSTANCE;
    }
}
