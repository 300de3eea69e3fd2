/*
 * Wraps SubscriptionsFaqContent.INSTANCE in one ComposableLambdaImpl created at class load, so
 * every caller shares one composable with a fixed key.
 */
package app.subscriptions;

public abstract class SubscriptionsFaqHolder {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl faqComposable;

    static {
        SubscriptionsFaqContent content = SubscriptionsFaqContent.INSTANCE;
        faqComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(633350628, false, content);
    }
}
