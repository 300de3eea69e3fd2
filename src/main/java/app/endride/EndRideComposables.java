/*
 * Holds one shared Compose lambda, built once in the static initializer, that wraps
 * TutorialPreviewLambda.INSTANCE under a fixed key.
 */
package app.endride;

public abstract class EndRideComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl composable;

    static {
        TutorialPreviewLambda tutorialPreviewLambda = TutorialPreviewLambda.INSTANCE;
        composable = new androidx.compose.runtime.internal.ComposableLambdaImpl(445190529, false, tutorialPreviewLambda);
    }
}
