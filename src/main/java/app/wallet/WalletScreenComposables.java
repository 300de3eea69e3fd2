package app.wallet;

public abstract class WalletScreenComposables {
    /**
     * Wraps the wallet screen content under a fixed composition key.
     */
    public static final L0.b WALLET_CONTENT = new L0.b(false, 1357449674, ScreenContentLambda.INSTANCE);
}
