/*
 * Singleton PromoHandler whose handle never returns normally; loading the class also registers one
 * CardFieldType binding with ComposeGroups.
 */
package app.ui.payment;

import app.handler.CastResult;
import app.handler.PromoHandler;
import app.registry.ComposeRegistry;
import app.task.ComposeGroups;

public final class CardFieldRuleA implements PromoHandler {
    public static final CardFieldRuleA INSTANCE = new CardFieldRuleA();

    static {
        // Runs once on class initialization, after INSTANCE is built because static initializers
        // run in textual order; ArityLambda(1) is bound, wrapped with arity 2, and bound again
        // before registering.
        Class<CardFieldType> type = CardFieldType.class;
        ComposeGroups.register(ComposeRegistry.bind(CardFieldType.class, ComposeRegistry.withArity(ComposeRegistry.bind(type, new ArityLambda(1)), 2)));
    }

    // Never completes: a null receiver throws NullPointerException, any other receiver ClassCastException.
    @Override
    public final void handle(Object receiver, Object argument) {
        if (receiver == null) {
            // A non-null argument that is not a CastResult fails here with ClassCastException
            // before the throw below is reached.
            CastResult result = (CastResult) argument;
            throw null;
        }
        throw new ClassCastException();
    }
}
