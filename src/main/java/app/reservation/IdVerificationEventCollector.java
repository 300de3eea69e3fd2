package app.reservation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;
import tormevan.app.ui.screens.idverificationrequired.IdVerificationRequiredArgs;

/**
 * Hands the reservation screen's requests to verify the rider's identity
 * (IdVerificationRequiredArgs) to the callback and drops every other event. It is kind 5 of the
 * merged app.payment.NavigationEventCollector alone, with the same constructor.
 */
public final class IdVerificationEventCollector implements FlowCollector {
    public final int caseId;
    public final Function1 $callback;

    public IdVerificationEventCollector(Function1 function1, int i) {
        this.caseId = i;
        this.$callback = function1;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        if (obj instanceof IdVerificationRequiredArgs) {
            this.$callback.invoke(obj);
        }
        return Unit.INSTANCE;
    }
}
