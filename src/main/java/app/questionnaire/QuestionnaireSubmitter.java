/*
 * Composable-lambda adapter that captures the arguments for
 * QuestionnaireScreens.QuestionnaireContent and passes them again each time Compose invokes it
 * with a Composer and a changed value. The two booleans and both callbacks are fixed at
 * construction, so a new instance is needed to change any of them.
 */
package app.questionnaire;

import app.core.QuestionnaireScreens;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.user.QuestionnaireResponse;

public final class QuestionnaireSubmitter implements kotlin.jvm.functions.Function2 {
    public final Long questionId;
    public final QuestionnaireResponse response;
    public final Function1 onSubmit;
    public final Function1 onCancel;
    public final boolean enabled;
    public final boolean visible;

    public QuestionnaireSubmitter(Long questionId, QuestionnaireResponse response, Function1 onSubmit, Function1 onCancel, boolean enabled, boolean visible, int flags) {
        this.questionId = questionId;
        this.response = response;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override
    public Object invoke(Object composerObject, Object changed) {
        // composerObject must be a Composer and changed an Integer; other types throw
        // ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changed).intValue();
        // The flags passed on come from updateChangedFlags(1), independent of the changed
        // argument.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        QuestionnaireScreens.QuestionnaireContent(this.questionId, this.response, this.onSubmit, this.onCancel, this.enabled, this.visible, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
