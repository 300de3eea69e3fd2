/*
 * A one-shot suspending effect. When the state in stateFlow is in the InputtingPrimaryField phase
 * and has a primary field, it calls a(true) on focusRequester and then, if a text input handle was
 * given, h() on that handle. invoke makes a fresh copy through create and runs the body at once
 * without suspending; its first argument is ignored.
 */
package app.ui.forms;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PrimaryFieldFocusEffect extends SuspendLambda implements Function2 {

    public final e0_2 stateFlow;
    public final U0.g_2 focusRequester;
    public final D1.E_2 textInputHandle;

    public PrimaryFieldFocusEffect(U0.g_2 focusRequester, D1.E_2 textInputHandle, e0_2 stateFlow, Continuation completion) {
        super(2, completion);
        this.focusRequester = focusRequester;
        this.textInputHandle = textInputHandle;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Continuation create(Object p1, Continuation create) {
        return new PrimaryFieldFocusEffect(focusRequester, textInputHandle, stateFlow, create);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PrimaryFieldFocusEffect) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Reads the state twice. Both reads must see the primary-field phase and a non-null
        // primaryField, or nothing happens.
        if (((PaymentEvent) stateFlow.getValue()).phase == ce.c_2.InputtingPrimaryField &&
            ((PaymentEvent) stateFlow.getValue()).primaryField != null) {
            ((androidx.compose.ui.focus.b) focusRequester).a(true);
            D1.E_2 handle = textInputHandle;
            // A null handle skips only this second call; the focus call above has already run.
            if (handle != null) {
                handle.a.h();
            }
        }
        return Unit.INSTANCE;
    }
}
