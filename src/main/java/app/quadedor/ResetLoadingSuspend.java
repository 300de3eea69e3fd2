/*
 * Coroutine body that ends the loading state: run with a non-null file it sets loadingState to
 * false, and with a null file it leaves the state as it is. create and invoke ignore the scope
 * argument; invoke runs the body at once and returns Unit.
 */
package app.quadedor;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;

import kotlin.jvm.functions.Function2;

public final class ResetLoadingSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final MutableState loadingState;

    public ResetLoadingSuspend(File file, MutableState loadingState, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.loadingState = loadingState;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetLoadingSuspend(this.file, this.loadingState, continuation);
    }

    @Override // lambdas.Function2
    public final Object invoke(Object obj, Object obj2) {
        ResetLoadingSuspend lambda = (ResetLoadingSuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Only the file's nullness is checked; the file itself is not read or opened here.
        if (this.file != null) {
            this.loadingState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
