/*
 * Registers once, at class initialization, two nested bind calls on CastTarget around an
 * ArityLambda of 1, with the inner one wrapped at priority 2; a throws on every input.
 */
package app.ui.payment;

import static app.compose.ComposeRegistry.bind;
import static app.compose.ComposeRegistry.withPriority;

import app.task.ComposeGroups;

public final class PromoTwoArgRegistrar implements A9.d_2 {
    public static final PromoTwoArgRegistrar INSTANCE = new PromoTwoArgRegistrar();

    static {
        ComposeGroups.register(
                bind(CastTarget.class,
                        withPriority(
                                bind(CastTarget.class,
                                        new ArityLambda(1)
                                ), 2
                        )
                )
        );
    }

    @Override
    public final void a(Object target, Object args) {
        // A null target casts args to A9.e_2 and then raises NullPointerException; other targets
        // throw ClassCastException.
        if (target == null) {
            A9.e_2 context = (A9.e_2) args;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
