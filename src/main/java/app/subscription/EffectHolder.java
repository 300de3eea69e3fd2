package app.subscription;

public abstract class EffectHolder {
    public static final L0.b subscriptionScreen;

    static {
        InitialEffectLambda initialEffectLambda = InitialEffectLambda.INSTANCE;
        // Holds the subscription screen content as a stable lambda created once at class load.
        subscriptionScreen = new L0.b(false, -2109254179, initialEffectLambda);
    }
}
