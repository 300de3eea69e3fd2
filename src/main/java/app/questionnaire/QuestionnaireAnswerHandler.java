/*
 * Handles each text change of one questionnaire input field. Text longer than the field's maximum
 * is ignored. Otherwise the text is stored as the field's answer, any validation job still running
 * for the field is cancelled, and the field's recorded validation mode is re-checked against the
 * new text. A fresh FieldValidator coroutine is then launched, and its Job is kept in jobState so
 * the next keystroke can cancel it. The caller shares three MutableState holders: answers by field
 * id, the running Job, and validation modes by field id.
 */
package app.questionnaire;

import kotlinx.coroutines.CoroutineScope;
import app.functions.CoroutineLauncher;
import kotlinx.coroutines.Job;
import app.functions.UnexpectedBranchException;

import androidx.compose.runtime.MutableState;

import app.compat.calls.Maps;

import kotlin.Unit;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.user.QuestionnaireInputField;

import kotlin.text.Regex;

public final class QuestionnaireAnswerHandler implements Function1 {
    public final QuestionnaireInputField inputField;
    public final boolean isRequired;
    public final Regex validator;
    public final CoroutineScope scope;
    public final MutableState answersState;
    public final MutableState jobState;
    public final MutableState responsesState;

    public QuestionnaireAnswerHandler(QuestionnaireInputField questionnaireInputField, boolean z2, Regex regexMatcher2, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.inputField = questionnaireInputField;
        this.isRequired = z2;
        this.validator = regexMatcher2;
        this.scope = coroutineScope;
        this.answersState = mutableState;
        this.jobState = mutableState2;
        this.responsesState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj) {
        int ordinal;
        String it = (String) obj;
        QuestionnaireInputField inputField = this.inputField;
        // Over-long input, such as 11 characters when getMaxLength() is 10, falls through to
        // return Unit without touching any state.
        if (it.length() <= inputField.getMaxLength()) {
            MutableState mutableState = this.answersState;
            Map map = (Map) mutableState.getValue();
            int id = inputField.getId();
            Integer valueOf = Integer.valueOf(id);
            Map updated;
            // A new map is always assigned rather than the current one being mutated; the copy
            // keeps the insertion order of earlier answers.
            if (map.isEmpty()) {
                updated = Collections.singletonMap(valueOf, it);
            } else {
                AbstractMap copy = new LinkedHashMap(map);
                copy.put(valueOf, it);
                updated = copy;
            }
            mutableState.setValue(updated);
            MutableState mutableState2 = this.jobState;
            Job job = (Job) mutableState2.getValue();
            // Null on the first edit, before any job has been launched.
            if (job != null) {
                job.cancel(null);
            }
            MutableState mutableState3 = this.responsesState;
            // A cleared required field with no preset value hands its validation map to Maps.minus
            // and returns early, so no validator is launched for the empty text.
            if (it.length() == 0 && this.isRequired) {
                String value = inputField.getValue();
                if (value == null || value.length() == 0) {
                    Map cleared = (Map) mutableState3.getValue();
                    mutableState3.setValue(Maps.minus(id, cleared));
                    return Unit.INSTANCE;
                }
            }
            Map responses = (Map) mutableState3.getValue();
            FieldValidationMode fieldValidationMode = (FieldValidationMode) responses.get(id);
            if (fieldValidationMode == null) {
                ordinal = -1;
            } else {
                ordinal = fieldValidationMode.ordinal();
            }
            Regex regexMatcher2 = this.validator;
            // A recorded mode is resolved at once when the new text already satisfies it: mode 0
            // needs at least getMinLength() characters and mode 1 needs a full regex match. The
            // validator below is launched in every case.
            if (ordinal != -1) {
                if (ordinal == 0) {
                    if (it.length() >= inputField.getMinLength()) {
                        mutableState3.setValue(Maps.minus(id, responses));
                    }
                } else if (ordinal == 1) {
                    if (regexMatcher2.matches(it)) {
                        mutableState3.setValue(Maps.minus(id, responses));
                    }
                } else {
                    throw new UnexpectedBranchException(0);
                }
            }
            mutableState2.setValue(CoroutineLauncher.launch(this.scope, null, 0, new FieldValidator(it, inputField, regexMatcher2, mutableState3, null), 3));
        }
        return Unit.INSTANCE;
    }
}
