/*
 * Provides one shared PromoHandler. The class initializer publishes INSTANCE and then registers
 * with ComposeGroups a CastTarget binding nested three levels deep. accept never returns normally.
 */
package app.ui.payment;

import app.promo.CastArgs;
import app.promo.PromoHandler;
import app.registry.ComposeRegistry;
import app.task.ComposeGroups;

public final class ClassCastThrowingCallbackC implements PromoHandler {
    public static final ClassCastThrowingCallbackC INSTANCE;

    static {
        ClassCastThrowingCallbackC callback = new ClassCastThrowingCallbackC();
        // Assigned before registering, so code that the register call reaches on this thread
        // already sees a non-null INSTANCE.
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
    public final void accept(Object castInstance, Object castArgs) {
        // With a null castInstance, the cast throws ClassCastException for a non-null castArgs of
        // another type; otherwise throw null raises NullPointerException. A non-null castInstance
        // gets ClassCastException.
        if (castInstance == null) {
            CastArgs args = (CastArgs) castArgs;
            throw null;
        }
        throw new ClassCastException();
    }
}
