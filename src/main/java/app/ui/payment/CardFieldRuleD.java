/*
 * Singleton PromoHandler whose handle never returns normally; loading the class registers a doubly
 * wrapped CardFieldType binding with ComposeGroups.
 */
package app.ui.payment;

import app.handler.CastResult;
import app.handler.PromoHandler;
import app.registry.ComposeRegistry;
import app.task.ComposeGroups;

public final class CardFieldRuleD implements PromoHandler {
    public static final CardFieldRuleD INSTANCE = new CardFieldRuleD();

    static {
        // Runs once on class initialization, after INSTANCE is built; ArityLambda(1) is bound and
        // given arity 2, that result is bound and given arity 3, and the whole is bound once more
        // before registering.
        Class<CardFieldType> type = CardFieldType.class;
        Class<CardFieldType> outerType = CardFieldType.class;
        ComposeGroups.register(ComposeRegistry.bind(CardFieldType.class, ComposeRegistry.withArity(ComposeRegistry.bind(outerType, ComposeRegistry.withArity(ComposeRegistry.bind(type, new ArityLambda(1)), 2)), 3)));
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
