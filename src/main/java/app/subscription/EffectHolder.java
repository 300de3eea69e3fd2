/*
 * Holds one composable lambda, built once at class load, that renders the subscription screen
 * through InitialEffectLambda.
 */
package app.subscription;

public abstract class EffectHolder {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl subscriptionScreen;

    static {
        InitialEffectLambda initialEffectLambda = InitialEffectLambda.INSTANCE;
        subscriptionScreen = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2109254179, false, initialEffectLambda);
    }
}
