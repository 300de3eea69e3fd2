package app.endride;

import app.core.TutorialScreenKt;
import app.ui.payment.SearchScreen;

import kotlin.Unit;

import tormevan.rider.data.tutorial.TutorialStep;

/**
 * Two-argument composable body; kind 0 renders a tutorial step item, any other kind renders the
 * step in the search screen.
 */
public final class TutorialStepLambda implements ph.d_2 {
    public final int kind;
    public final TutorialStep step;

    /**
     * The flags argument is not stored; only kind and step are kept.
     */
    public TutorialStepLambda(TutorialStep tutorialStep, int flags, int kind) {
        this.kind = kind;
        this.step = tutorialStep;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        D0.m_2 composer = (D0.m_2) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                // Recompose with flag 1 set, forcing the child to treat its inputs as changed.
                int i = D0.d_2.h0(1);
                TutorialScreenKt.StepItem(step, composer, i);
                return Unit.INSTANCE;
            default:
                int i2 = D0.d_2.h0(1);
                SearchScreen.renderStep(step, composer, i2);
                return Unit.INSTANCE;
        }
    }
}
