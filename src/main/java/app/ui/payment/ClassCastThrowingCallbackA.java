/*
 * Provides one shared PromoHandler. The class initializer publishes INSTANCE and then registers
 * with ComposeGroups a CastTarget binding nested three levels deep. accept never returns normally.
 */
package app.ui.payment;

import app.promo.CastArgs;
import app.promo.PromoHandler;
import app.registry.ComposeRegistry;
import app.task.ComposeGroups;

public final class ClassCastThrowingCallbackA implements PromoHandler {
    public static final ClassCastThrowingCallbackA INSTANCE;

    static {
        ClassCastThrowingCallbackA callback = new ClassCastThrowingCallbackA();
        // INSTANCE is set before registering, so code that the register call reaches on this
        // thread already sees it.
        INSTANCE = callback;

        // Builds and registers the nested CastTarget descriptor.
        ComposeGroups.register(
                ComposeRegistry.bind(
                        CastTarget.class,
                        ComposeRegistry.wrap(
                                ComposeRegistry.bind(
                                        CastTarget.class,
                                        ComposeRegistry.wrap(
                                                ComposeRegistry.bind(
                                                        CastTarget.class,
                                                        new ArityLambda(1)
                                                ),
                                                2
                                        )
                                ),
                                3
                        )
                )
        );
    }

    //callback entrypoint
    @Override
    public final void accept(Object instance, Object castArgs) {
        // With a null first argument, the cast throws ClassCastException for a non-null castArgs
        // of another type; otherwise throw null raises NullPointerException. A non-null first
        // argument gets ClassCastException.
        if (instance == null) {
            CastArgs args = (CastArgs) castArgs;
            throw null;
        }
        throw new ClassCastException();
    }
}
