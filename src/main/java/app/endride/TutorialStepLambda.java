/*
 * Recompose callback that redraws one stored TutorialStep. Kind 0 uses TutorialScreenKt.StepItem,
 * and any other kind uses SearchScreen.TutorialStepItem.
 */
package app.endride;

import app.core.TutorialScreenKt;
import app.ui.payment.SearchScreen;

import kotlin.Unit;

import tormevan.rider.data.tutorial.TutorialStep;

public final class TutorialStepLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final TutorialStep step;

    public TutorialStepLambda(TutorialStep tutorialStep, int flags, int kind) {
        this.kind = kind;
        this.step = tutorialStep;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Only kind 0 selects StepItem, so every other kind value ends in the SearchScreen branch.
        switch (kind) {
            case 0:
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                TutorialScreenKt.StepItem(step, composer, i);
                return Unit.INSTANCE;
            default:
                int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SearchScreen.TutorialStepItem(step, composer, i2);
                return Unit.INSTANCE;
        }
    }
}
