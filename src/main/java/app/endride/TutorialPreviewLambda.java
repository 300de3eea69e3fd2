package app.endride;

import app.core.TutorialScreenKt;

import kotlin.Unit;

/**
 * Composable body that renders the tutorial screen with default arguments and no changed flags;
 * the first two arguments are ignored.
 */
public final class TutorialPreviewLambda implements ph.f_2 {
    public static final TutorialPreviewLambda INSTANCE = new TutorialPreviewLambda();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        D0.m_2 composer = (D0.m_2) obj3;
        ((Number) obj4).intValue();
        TutorialScreenKt.TutorialScreen(null, composer, 0);
        return Unit.INSTANCE;
    }
}
