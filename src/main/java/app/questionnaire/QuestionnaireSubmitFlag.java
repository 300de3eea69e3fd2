package app.questionnaire;

import app.functions.CoroutineScope;

import androidx.compose.runtime.MutableState;

import app.core.ResultUtils;

import kotlin.Unit;

import coroutine.impl.ArityLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that only sets the submit flag to true.
 */
public final class QuestionnaireSubmitFlag extends ArityLambda implements Function2 {
    public final MutableState submitState;

    public QuestionnaireSubmitFlag(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.submitState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QuestionnaireSubmitFlag(this.submitState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        QuestionnaireSubmitFlag questionnaireSubmitFlag = (QuestionnaireSubmitFlag) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        questionnaireSubmitFlag.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // The flag is set to true and never reset here.
        this.submitState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
