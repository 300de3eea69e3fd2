/*
 * Handles the no-camera navigation result by popping the back stack to the end-ride photo route's
 * pattern. invoke builds a fresh handler and runs it at once. The result value is only cast, never
 * read, so every Boolean value leads to the same navigation.
 */
package app.cydezo;

import app.navigation.PopBackStackUpTo;
import app.navigation.NavigationController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Leaves the end-ride photo route when no camera was found.
public final class NoCameraFoundResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileStorageViewModel viewModel;

    public NoCameraFoundResultHandler(FileStorageViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NoCameraFoundResultHandler(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A non-Boolean result throws ClassCastException here, before any navigation happens.
        Boolean data = (Boolean)value;
        ((NoCameraFoundResultHandler)this.create(data, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
        // Always TRUE, whatever the incoming value was.
        return Boolean.TRUE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        NavigationController navController = this.viewModel.navigationController;

        // The entry is matched by the registered route pattern, placeholder included, not by a
        // filled-in path.
        navController.navigate(new PopBackStackUpTo("cydeZoRoute/{argumentPlaceholder}", true, null, false));
        return Boolean.TRUE;
    }
}
