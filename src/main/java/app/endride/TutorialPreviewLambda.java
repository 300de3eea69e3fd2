/*
 * Singleton four-argument Compose lambda that takes the Composer from its third argument and draws
 * TutorialScreen with a null first argument and a zero changed mask. The fourth argument must be a
 * Number.
 */
package app.endride;

import app.core.TutorialScreenKt;

import kotlin.Unit;

public final class TutorialPreviewLambda implements kotlin.jvm.functions.Function4 {
    public static final TutorialPreviewLambda INSTANCE = new TutorialPreviewLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        ((Number) obj4).intValue();
        TutorialScreenKt.TutorialScreen(null, composer, 0);
        return Unit.INSTANCE;
    }
}
