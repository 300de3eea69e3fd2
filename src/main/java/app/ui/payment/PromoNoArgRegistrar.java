/*
 * Registers once, at class initialization, three nested bind calls on CastTarget around an
 * ArityLambda of 1, with priorities 2 and 3 moving outward; a throws on every input.
 */
package app.ui.payment;

import static app.compose.ComposeRegistry.bind;
import static app.compose.ComposeRegistry.withPriority;

import app.task.ComposeGroups;

public final class PromoNoArgRegistrar implements A9.d_2 {
    public static final PromoNoArgRegistrar INSTANCE = new PromoNoArgRegistrar();

    static {
        ComposeGroups.register(
                bind(CastTarget.class,
                        withPriority(
                                bind(CastTarget.class,
                                        withPriority(
                                                bind(CastTarget.class,
                                                        new ArityLambda(1)
                                                ), 2
                                        )
                                ), 3
                        )
                )
        );
    }

    @Override
    public final void a(Object target, Object args) {
        // A null target casts args to A9.e_2 (ClassCastException for another type) and then throws
        // NullPointerException through throw null; other targets throw ClassCastException.
        if (target == null) {
            A9.e_2 context = (A9.e_2) args;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
