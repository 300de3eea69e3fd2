package app.subscriptions;

public abstract class SubscriptionsFaqHolder {

    public static final L0.b faqComposable;

    static {
        SubscriptionsFaqContent content = SubscriptionsFaqContent.INSTANCE;
        // Wraps the singleton content; the integer key must stay stable for this composable.
        faqComposable = new L0.b(false, 633350628, content);
    }
}
