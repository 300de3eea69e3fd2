/*
 * Singleton PromoHandler whose handle never returns normally; loading the class registers a
 * single-level CardFieldType binding with ComposeGroups.
 */
package app.ui.payment;

import app.handler.CastResult;
import app.handler.PromoHandler;
import app.registry.ComposeRegistry;
import app.task.ComposeGroups;

public final class CardFieldRuleB implements PromoHandler {
    public static final CardFieldRuleB INSTANCE = new CardFieldRuleB();

    static {
        // Runs once on class initialization, after INSTANCE is built; unlike the wrapped variants,
        // ArityLambda(1) is bound directly with no arity wrapping.
        ComposeGroups.register(ComposeRegistry.bind(CardFieldType.class, new ArityLambda(1)));
    }

    // Never completes: a null receiver throws NullPointerException, any other receiver ClassCastException.
    @Override
    public final void handle(Object receiver, Object argument) {
        if (receiver == null) {
            // A non-null argument that is not a CastResult fails here with ClassCastException
            // first.
            CastResult result = (CastResult) argument;
            throw null;
        }
        throw new ClassCastException();
    }
}
