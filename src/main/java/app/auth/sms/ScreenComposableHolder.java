package app.auth.sms;

public abstract class ScreenComposableHolder {
    public static final L0.b collectBottomFlows2;

    static {
        DefaultScreenLambda content = DefaultScreenLambda.INSTANCE;
        // The fixed integer is the composable's key. It must stay stable for the lambda to be
        // reused across recompositions.
        collectBottomFlows2 = new L0.b(false, -1193634575, content);
    }
}
