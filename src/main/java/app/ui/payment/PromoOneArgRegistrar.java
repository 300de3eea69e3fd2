/*
 * Registers a single bind of an ArityLambda of 1 on CastTarget when the class initializes; a
 * throws on every path.
 */
package app.ui.payment;

import static app.compose.ComposeRegistry.bind;

import app.task.ComposeGroups;

public final class PromoOneArgRegistrar implements A9.d_2 {
    public static final PromoOneArgRegistrar INSTANCE = new PromoOneArgRegistrar();

    static {
        ComposeGroups.register(
                bind(CastTarget.class,
                        new ArityLambda(1)
                )
        );
    }

    @Override
    public final void a(Object target, Object args) {
        // A null target throws NullPointerException after args passes the A9.e_2 cast; a non-null
        // target throws ClassCastException.
        if (target == null) {
            A9.e_2 context = (A9.e_2) args;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
