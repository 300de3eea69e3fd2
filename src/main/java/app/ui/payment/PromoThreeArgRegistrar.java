/*
 * Registers when the class initializes four nested bind calls on CastTarget, wrapping an
 * ArityLambda of 1 with priorities 2, 3 and 4 moving outward. Its a method throws whatever it
 * receives.
 */
package app.ui.payment;

import static app.compose.ComposeRegistry.bind;
import static app.compose.ComposeRegistry.withPriority;

import app.task.ComposeGroups;

public final class PromoThreeArgRegistrar implements A9.d_2 {
    public static final PromoThreeArgRegistrar INSTANCE = new PromoThreeArgRegistrar();

    static {
        // Only the innermost bind lacks a priority; each enclosing level adds the next one, so the
        // outermost level wraps priority 4.
        ComposeGroups.register(
                bind(CastTarget.class,
                        withPriority(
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
                                ), 4
                        )
                )
        );
    }

    @Override
    public final void a(Object target, Object args) {
        // For a null target, args must be an A9.e_2 or the cast throws ClassCastException, after
        // which throw null raises NullPointerException; a non-null target throws
        // ClassCastException.
        if (target == null) {
            A9.e_2 context = (A9.e_2) args;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
