/*
 * Builds one ComposableLambdaImpl around CorporateAccountsLambda.INSTANCE at class load, under a
 * fixed key, for reuse by every caller.
 */
package app.ui.navigation;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class CorporateAccountsComposables {
    public static final ComposableLambdaImpl content;

    static {
        CorporateAccountsLambda lambda = CorporateAccountsLambda.INSTANCE;
        content = new ComposableLambdaImpl(69607497, false, lambda);
    }
}
