/*
 * Provides one shared PromoHandler whose class initializer publishes INSTANCE and then registers a
 * CastTarget binding with ComposeGroups. The registered value is built inside out.
 * CastTarget.class is first bound to ArityLambda(1). Each result is then wrapped with the next
 * count and bound to CastTarget.class again, with counts 2 through 6, giving six binds in all.
 * accept never returns normally.
 */
package app.ui.payment;

import app.promo.CastArgs;
import app.promo.PromoHandler;
import app.registry.ComposeRegistry;
import app.task.ComposeGroups;

/**
 * Holds no state, so the single INSTANCE can serve every caller; its class initializer runs the
 * registration once per class loader.
 */
public final class ClassCastThrowingCallbackB implements PromoHandler {
    public static final ClassCastThrowingCallbackB INSTANCE;

    static {
        ClassCastThrowingCallbackB callback = new ClassCastThrowingCallbackB();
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
                                                        ComposeRegistry.wrap(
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
                                                                ),
                                                                4
                                                        )
                                                ),
                                                5
                                        )
                                ),
                                6
                        )
                )
        );
    }

    //callback entrypoint
    @Override
    public final void accept(Object instance, Object castArgs) {
        // With a null first argument, castArgs is cast to CastArgs first, so a non-null value of
        // another type throws ClassCastException here.
        if (instance == null) {
            CastArgs args = (CastArgs) castArgs;
            // Throwing a null reference raises NullPointerException, so a null first argument with
            // a null or CastArgs castArgs ends here.
            throw null;
        }
        // Any non-null first argument ends in ClassCastException.
        throw new ClassCastException();
    }

}
