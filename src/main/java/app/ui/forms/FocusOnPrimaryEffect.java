/*
 * A coroutine body that reads the current form value once. If that value is entering the primary
 * field and already holds a primary value, it calls a(true) on the focus requester and then h() on
 * the text input, when there is one. create and invoke rebuild the body from the same three
 * captured references and run it straight away.
 */
package app.ui.forms;

import app.core.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import status.FieldStatus;

final public class FocusOnPrimaryEffect extends SuspendLambda implements Function2{

    /**
     * Typed U0.g_2 but cast to androidx.compose.ui.focus.b when used, so it must be one at run
     * time.
     */
    public final U0.g_2 focusRequester;
    public final D1.E_2 textInput;
    public final D0.e0_2 formState;


    public FocusOnPrimaryEffect(U0.g_2 focusRequester, D1.E_2 textInput, D0.e0_2 formState, Continuation completion) {
        super(2, completion);
        this.focusRequester = focusRequester;
        this.textInput = textInput;
        this.formState = formState;
    }

    @Override
    final public Continuation create(Object value, Continuation completion) {
        // The same formState reference is shared with the new instance, so the body reads the
        // state as it is at run time.
        D0.e0_2 state= this.formState;
        return new FocusOnPrimaryEffect(this.focusRequester, this.textInput, state, completion);
    }

    @Override
    final public Object invoke(Object p1, Object p2) {
        return ((FocusOnPrimaryEffect)(this.create((CoroutineScope)p1, (Continuation)p2))).invokeSuspend( Unit.INSTANCE);
    }

    @Override
    final public Object invokeSuspend(Object p1) {
        ResultUtils.throwOnFailure(p1);
        // The value is read twice in a row with no suspension between the reads, and it must be a
        // PaymentEvent.
        final D0.c1_2 state = this.formState;
        // only acts while the primary field is being entered and already holds a value
        if (((PaymentEvent) state.getValue()).status == FieldStatus.InputtingPrimaryField && ((PaymentEvent) state.getValue()).primaryFieldValue != null) {
            ((androidx.compose.ui.focus.b) this.focusRequester).a(true);
            // A null textInput skips only this second step; the focus call above has already been
            // made.
            D1.E_2 textInput = this.textInput;
            if (textInput != null) textInput.a.h();
        }
        return Unit.INSTANCE;
    }
}
