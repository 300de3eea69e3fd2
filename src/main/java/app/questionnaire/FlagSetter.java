/*
 * Suspend lambda that sets the view model's saving flag to true. create builds a fresh instance
 * for each run, and invokeSuspend finishes without suspending.
 */
package app.questionnaire;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class FlagSetter extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    public final QuestionnaireViewModel viewModel;

    public FlagSetter(QuestionnaireViewModel viewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new FlagSetter(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((FlagSetter) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.flow.MutableStateFlow savingFlag = this.viewModel.getSavingFlag();
        // Writes true unconditionally, so running it while the flag is already true changes
        // nothing.
        savingFlag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
