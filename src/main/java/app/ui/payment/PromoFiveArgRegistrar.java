/*
 * Registers, once at class initialization, three nested bind calls on CastTarget around an
 * ArityLambda of 1, with priorities 2 then 3 moving outward, and implements a so that it throws on
 * every input.
 */
package app.ui.payment;

import static app.compose.ComposeRegistry.bind;
import static app.compose.ComposeRegistry.withPriority;

import app.task.ComposeGroups;

public final class PromoFiveArgRegistrar implements A9.d_2 {
    public static final PromoFiveArgRegistrar INSTANCE = new PromoFiveArgRegistrar();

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
        // A null target casts args to A9.e_2, which throws ClassCastException for a wrong type,
        // and then throw null raises NullPointerException; any other target throws
        // ClassCastException.
        if (target == null) {
            A9.e_2 context = (A9.e_2) args;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
