/*
 * Registers, during class initialization, ten nested bind calls on CastTarget around an
 * ArityLambda of 1, with priorities 2 through 10 moving outward. It also implements a, which
 * throws on every path. The registration runs once, when the class is first initialized, for
 * example on the first read of INSTANCE. The instance holds no state, so all callers share it.
 */
package app.ui.payment;

import static app.compose.ComposeRegistry.bind;
import static app.compose.ComposeRegistry.withPriority;

import app.task.ComposeGroups;

public final class PromoNineArgRegistrar implements A9.d_2 {
    /**
     * Field initializers and static blocks run in textual order, so INSTANCE already exists when
     * the registration below runs.
     */
    public static final PromoNineArgRegistrar INSTANCE = new PromoNineArgRegistrar();

    static {
        // The nesting is ten levels deep: the innermost bind wraps the ArityLambda with no
        // priority, and each enclosing bind receives the level inside it wrapped with the next
        // priority, from 2 on the second level up to 10 on the outermost. Adding or removing a
        // level shifts every priority outside it.
        ComposeGroups.register(
                bind(CastTarget.class,
                        withPriority(
                                bind(CastTarget.class,
                                        withPriority(
                                                bind(CastTarget.class,
                                                        withPriority(
                                                                bind(CastTarget.class,
                                                                        withPriority(
                                                                                bind(CastTarget.class,
                                                                                        withPriority(
                                                                                                bind(CastTarget.class,
                                                                                                        withPriority(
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
                                                                                                                ), 5
                                                                                                        )
                                                                                                ), 6
                                                                                        )
                                                                                ), 7
                                                                        )
                                                                ), 8
                                                        )
                                                ), 9
                                        )
                                ), 10
                        )
                )
        );
    }

    @Override
    public final void a(Object target, Object args) {
        // Both branches throw, so a never completes normally whatever the arguments.
        if (target == null) {
            // The cast runs before the throw, so an args value of any type other than A9.e_2 fails
            // here with ClassCastException; a null args passes the cast.
            A9.e_2 context = (A9.e_2) args;
            // Throwing a null reference raises NullPointerException at this point.
            throw null;
        } else {
            // Any non-null target, whatever its type, throws ClassCastException without reading
            // args.
            throw new ClassCastException();
        }
    }
}
