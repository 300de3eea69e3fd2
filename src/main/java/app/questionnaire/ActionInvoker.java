/*
 * Runs one of several callbacks, chosen by kind, each feeding the current value of a shared
 * Compose MutableState into onResult. Kind 0 wraps the state's Map in QuestionnaireSave, kind 1
 * passes its Boolean, kind 2 clears a Boolean flag and then reports QuestionnaireClosed, kinds 3
 * and 4 build CalendarDialogArgs from RentalDates, and any other kind goes to
 * SingleChoiceQuestionKt.a.
 */
package app.questionnaire;

import app.booking.ui.RentalDates;

import app.questionnaire.QuestionnaireClosed;

import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import tormevan.app.ui.screens.velnolia.CalendarDialogArgs;

public final class ActionInvoker implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Function1 onResult;
    public final androidx.compose.runtime.MutableState state;

    public ActionInvoker(Function1 onResult, androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.onResult = onResult;
        this.state = state;
    }

    @Override
    public Object invoke() {
        androidx.compose.runtime.MutableState mutableState;
        // The state's value type must match the kind: a Map for 0, a Boolean for 1 and RentalDates
        // for 3 and 4; any other type throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                this.onResult.invoke(new QuestionnaireSave((Map) this.state.getValue()));
                return kotlin.Unit.INSTANCE;
            case 1:
                this.onResult.invoke((Boolean) this.state.getValue());
                return kotlin.Unit.INSTANCE;
            case 2:
                // The flag is set to false before QuestionnaireClosed is sent, so the callback already sees it
                // false.
                this.state.setValue(Boolean.FALSE);
                this.onResult.invoke(QuestionnaireClosed.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 3:
                Function1 rangeCallback = this.onResult;
                mutableState = this.state;
                // Only the start and end dates are filled and the other five arguments are null;
                // the state is read once per date, so each date comes from the value held at that
                // read.
                rangeCallback.invoke(new CalendarDialogArgs(((RentalDates) mutableState.getValue()).startDate, ((RentalDates) mutableState.getValue()).endDate, null, null, null, null, null));
                return kotlin.Unit.INSTANCE;
            case 4:
                Function1 dateCallback = this.onResult;
                mutableState = this.state;
                dateCallback.invoke(new CalendarDialogArgs(((RentalDates) mutableState.getValue()).startDate, ((RentalDates) mutableState.getValue()).endDate, null, null, null, null, null));
                return kotlin.Unit.INSTANCE;
            default:
                Function1 choiceCallback = this.onResult;
                // Unlike the other kinds, this returns whatever SingleChoiceQuestionKt.a returns
                // rather than kotlin.Unit.INSTANCE.
                return SingleChoiceQuestionKt.a(this.state, choiceCallback);
        }
    }
}
