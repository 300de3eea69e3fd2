package sheet;

import lambdas.ComposableLambda;

public abstract class SheetBindings {
    /**
     * Composable wrapper around the invoker; the numeric key must stay stable across
     * recompositions.
     */
    public static final ComposableLambda content = new ComposableLambda(false, -1207274653, SheetStateInvoker.INSTANCE);
}
