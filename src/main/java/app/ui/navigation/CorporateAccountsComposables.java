package app.ui.navigation;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Wraps the corporate accounts lambda as a composable with a fixed key.
 */
public abstract class CorporateAccountsComposables {
    public static final ComposableLambda content;

    static {
        CorporateAccountsLambda lambda = CorporateAccountsLambda.INSTANCE;
        content = new ComposableLambda(false, 69607497, lambda);
    }
}
