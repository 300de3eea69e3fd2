/*
 * Runs as a coroutine body that scans the response's input fields in order for the first one whose
 * value is null or empty. It moves focus to the FocusRequester at the same index and sets
 * completionState to TRUE. When every field has a value, nothing changes. focusRequesters must
 * line up with getInputFields() by index.
 */
package app.questionnaire;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;

import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

import tormevan.rider.data.user.QuestionnaireInputField;
import tormevan.rider.data.user.QuestionnaireResponse;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class QuestionnaireResponseCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QuestionnaireResponse response;
    public final List focusRequesters;
    public final MutableState completionState;

    public QuestionnaireResponseCheck(QuestionnaireResponse questionnaireResponse, List list, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.response = questionnaireResponse;
        this.focusRequesters = list;
        this.completionState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QuestionnaireResponseCheck(this.response, this.focusRequesters, this.completionState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs its body directly; the
        // body never suspends, so Unit is returned.
        QuestionnaireResponseCheck questionnaireResponseCheck = (QuestionnaireResponseCheck) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        questionnaireResponseCheck.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Iterator it = this.response.getInputFields().iterator();
        int i2 = 0;
        // Find the first field without a value
        while (true) {
            if (!it.hasNext()) {
                // Reaching the end gives -1. For values a, empty and b, the loop instead stops
                // with i2 equal to 1.
                i2 = -1;
                break;
            }
            String str = ((QuestionnaireInputField) it.next()).getValue();
            if (!(str != null && str.length() != 0)) {
                break;
            }
            i2++;
        }
        // An index past the end of focusRequesters would throw IndexOutOfBoundsException here.
        if (i2 != -1) {
            ((FocusRequester) this.focusRequesters.get(i2)).requestFocus();
            this.completionState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
