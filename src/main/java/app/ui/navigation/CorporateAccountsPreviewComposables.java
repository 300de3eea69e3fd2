package app.ui.navigation;

import lambda.ComposableLambda;

/**
 * Composable wrapper around the empty preview lambda.
 */
public abstract class CorporateAccountsPreviewComposables {
    public static final ComposableLambda titleComposable;

    static {
        CorporateAccountsPreviewLambda lambda = CorporateAccountsPreviewLambda.INSTANCE;
        titleComposable = new ComposableLambda(false, -1304381546, lambda);
    }
}
