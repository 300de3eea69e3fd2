/*
 * Provides one shared PromoHandler that, during class initialization, publishes INSTANCE and
 * registers one unwrapped CastTarget binding of ArityLambda(1) with ComposeGroups. accept always
 * throws: NullPointerException or ClassCastException for a null first argument, and
 * ClassCastException otherwise.
 */
package app.ui.payment;

import app.promo.CastArgs;
import app.promo.PromoHandler;
import app.registry.ComposeRegistry;
import app.task.ComposeGroups;

public final class ClassCastThrowingCallbackE implements PromoHandler {
    public static final ClassCastThrowingCallbackE INSTANCE;

    static {
        ClassCastThrowingCallbackE callback = new ClassCastThrowingCallbackE();
        INSTANCE = callback;

        // Builds and registers the CastTarget descriptor.
        ComposeGroups.register(
                ComposeRegistry.bind(
                        CastTarget.class,
                        new ArityLambda(1)
                )
        );
    }

    //callback entrypoint
    @Override
    public final void accept(Object instance, Object castArgs) {
        if (instance == null) {
            CastArgs args = (CastArgs) castArgs;
            throw null;
        }
        throw new ClassCastException();
    }

}
