package app.renlalor;

import compose.KeyedComposableLambda;

public abstract class CorporateComposables {
    /**
     * Wraps the shared screen lambda with a fixed group key so composition can identify it.
     */
    public static final KeyedComposableLambda corporateContent = new KeyedComposableLambda(false, -335402792, CorporateScreenLambda.INSTANCE);
}
