package app.apierror;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The API error dialog's buttons, kinds 4, 5 and 6 of the merged app.settings.ConstantArgInvoker:
 * the dismissal and the secondary button send ApiErrorRetry, the confirm button ApiErrorDismiss.
 */
public final class ApiErrorButtonClick implements Function0 {
    public final int kind;
    public final Function1 action;

    public ApiErrorButtonClick(Function1 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 4:
            case 5:
                this.action.invoke(ApiErrorRetry.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.action.invoke(ApiErrorDismiss.INSTANCE);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("No API error action of kind " + this.kind);
        }
    }
}
