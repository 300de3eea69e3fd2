/*
 * Coroutine body that sets submitState to TRUE and returns Unit; it has no suspension points, so
 * invoke runs it to completion on the calling thread.
 */
package app.questionnaire;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class QuestionnaireSubmitFlag extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState submitState;

    public QuestionnaireSubmitFlag(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.submitState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each create call yields a new instance that shares the same submitState holder and uses
        // the given continuation.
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
        // Rethrows if the resumed value is a failure result, before any state is written.
        ResultKt.throwOnFailure(obj);
        this.submitState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
