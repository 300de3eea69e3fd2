/*
 * A two-argument suspend lambda bound to a ReferralViewModel. invoke builds a fresh copy for the
 * given continuation, runs its body at once with Unit and always answers Boolean.FALSE; the body
 * writes false into loadingState.
 */
package app.referral;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

// Sets the view model's ready flag back to false when an error arrives.
public final class ErrorResetter extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ReferralViewModel viewModel;

    public ErrorResetter(ReferralViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object error, kotlin.coroutines.Continuation continuation) {
        return new ErrorResetter(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object error, Object continuation) {
        ((ErrorResetter) create((Throwable) error, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Boolean.FALSE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result is a failure; invoke always passes Unit, so this only
        // fires if the lambda is resumed with a failure.
        ResultKt.throwOnFailure(result);
        MutableStateFlow ready = viewModel.loadingState;
        Boolean value = Boolean.FALSE;
        ready.setValue(value);
        return value;
    }
}
