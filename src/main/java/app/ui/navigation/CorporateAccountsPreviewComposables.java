/*
 * Wraps CorporateAccountsPreviewLambda.INSTANCE once, at class load, in a ComposableLambdaImpl
 * with a fixed key and the tracking flag false.
 */
package app.ui.navigation;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class CorporateAccountsPreviewComposables {
    public static final ComposableLambdaImpl titleComposable;

    static {
        CorporateAccountsPreviewLambda lambda = CorporateAccountsPreviewLambda.INSTANCE;
        titleComposable = new ComposableLambdaImpl(-1304381546, false, lambda);
    }
}
