package app.apierror;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The API error dialog's button handler, kind 20 of the merged app.dispatch3.SwitchLambda: a
 * retry closes the dialog without a result, a dismissal closes it and hands the error code back
 * to the screen that opened it.
 */
public final class ApiErrorActionHandler implements Function1 {
    public final int kind;
    public final ApiErrorViewModel viewModel;

    public ApiErrorActionHandler(int kind, ApiErrorViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object action) {
        if (action == ApiErrorRetry.INSTANCE) {
            this.viewModel.navigate(true);
        } else if (action == ApiErrorDismiss.INSTANCE) {
            this.viewModel.navigate(false);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
