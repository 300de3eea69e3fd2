/*
 * A coroutine body built with a photo file and the shared busy state. create copies both into a
 * new instance, and invoke runs that instance at once. When run, it sets busy to false if the file
 * is not null and otherwise leaves it as it is.
 */
package app.cydezo;

import androidx.compose.runtime.MutableState;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

// Clears the busy state once a photo file is present.
public final class ResetCaptureState extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final File photoFile         ;
    public final MutableState busyState         ;

    public ResetCaptureState(File photoFile, MutableState busyState, Continuation completion)
    {
        super(2, completion);
        this.photoFile = photoFile;
        this.busyState = busyState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetCaptureState(this.photoFile, this.busyState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation)
    {
        // The scope is cast but not stored; the copy only needs the two captured fields.
        ResetCaptureState task = (ResetCaptureState)this.create((CoroutineScope)scope, (Continuation)continuation);
        task.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        ResultKt.throwOnFailure(result);
        // With no file, busyState keeps its current value, so a capture still in progress keeps
        // showing as busy.
        if (photoFile != null) {
            this.busyState.setValue(false);
        }

        return Unit.INSTANCE;
    }
}
