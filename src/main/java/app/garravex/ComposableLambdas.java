package app.garravex;

import composition.ComposableBlock;

public abstract class ComposableLambdas {

    /**
     * A shared composable block built once around the single ResetStateAction instance.
     */
    public static final ComposableBlock resetStateLambda = new ComposableBlock(false, 37060221, ResetStateAction.INSTANCE);
}
