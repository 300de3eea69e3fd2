package app.endride;

public abstract class EndRideComposables {
    public static final L0.b composable;

    static {
        TutorialPreviewLambda tutorialPreviewLambda = TutorialPreviewLambda.INSTANCE;
        // Holds the tutorial preview lambda as a composable; the key is fixed.
        composable = new L0.b(false, 445190529, tutorialPreviewLambda);
    }
}
