/*
 * Registers during class initialization four nested bind calls on CastTarget around an ArityLambda
 * of 1, wrapped with priorities 2, 3 and 4 moving outward. Its a method never returns normally,
 * because each branch throws.
 */
package app.ui.payment;

import static app.compose.ComposeRegistry.bind;
import static app.compose.ComposeRegistry.withPriority;

import app.task.ComposeGroups;

public final class PromoFourArgRegistrar2 implements A9.d_2 {
    public static final PromoFourArgRegistrar2 INSTANCE = new PromoFourArgRegistrar2();

    static {
        // The innermost bind carries no priority; each enclosing level adds one, so the outermost
        // bind wraps priority 4.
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
        // For a null target, args must be an A9.e_2 or the cast throws ClassCastException, and
        // throw null then raises NullPointerException; a non-null target throws
        // ClassCastException.
        if (target == null) {
            A9.e_2 context = (A9.e_2) args;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
