/*
 * Holds the wallet screen's content as one composable lambda wrapping ScreenContentLambda.
 */
package app.wallet;

public abstract class WalletScreenComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl WALLET_CONTENT = new androidx.compose.runtime.internal.ComposableLambdaImpl(1357449674, false, ScreenContentLambda.INSTANCE);
}
