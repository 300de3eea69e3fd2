package app.paymentcard;

import L0.b;

public abstract class ScreenLambdas {
    /**
     * Static wrapper so the same lambda instance is reused on every composition.
     */
    public static final b composableLambda = new b(false, 837864002, ScreenLambda.INSTANCE);
}
