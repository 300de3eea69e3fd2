/*
 * Wraps a single zero-argument callback with an index that decides what is returned. Every index
 * runs the wrapped callback exactly once. Indices 3 through 8 return whatever the callback
 * returns. Every other index discards that result and returns Unit, including indices outside
 * 0–14.
 */
package app.subscription;

import kotlin.Unit;

import io.intercom.android.sdk.m5.components.ConversationItemKt;
import io.intercom.android.sdk.m5.components.HomeItemKt;
import io.intercom.android.sdk.m5.components.TopActionBarKt;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadErrorComponentKt;
import io.intercom.android.sdk.ui.component.IntercomTopBarKt;

import kotlin.jvm.functions.Function0;

// Runs one of several merged callbacks, selected by index.
public final class ForwardingAction implements Function0 {
    /**
     * Callback run by every branch of invoke. It is stored as given with no null check, so a null
     * value fails only when invoke runs.
     */
    public final Function0 action;
    /**
     * Selects the return behaviour. Any value outside 3–8 behaves the same way, so index 2 and
     * index 99 both yield Unit.
     */
    public final int index;

    public ForwardingAction(int i, Function0 function0) {
        this.index = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                // Cases 3 to 8 forward the callback's own return value. For example, index 5 with
                // a callback that returns a Boolean hands that Boolean back to the caller.
                Function0 function0 = this.action;
                return function0.invoke();
            case 4:
                Function0 function02 = this.action;
                return function02.invoke();
            case 5:
                Function0 function03 = this.action;
                return function03.invoke();
            case 6:
                Function0 function04 = this.action;
                return function04.invoke();
            case 7:
                Function0 function05 = this.action;
                return function05.invoke();
            case 8:
                Function0 function06 = this.action;
                return function06.invoke();
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
