/*
 * On an error, removes the given method id from the view model's deleted-ids list and yields
 * false.
 */
package app.payment;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Collection;

public final class RemoveMethodOnErrorSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaymentMethodViewModel viewModel;
    /**
     * Id to drop; create passes it into each fresh instance.
     */
    public final String methodId;

    public RemoveMethodOnErrorSuspend(PaymentMethodViewModel paymentMethodViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = paymentMethodViewModel;
        this.methodId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveMethodOnErrorSuspend(this.viewModel, this.methodId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveMethodOnErrorSuspend) create((Throwable) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableStateFlow methodsState = this.viewModel._deletedPaymentMethodIds;
        Collection value = (Collection) methodsState.getValue();
        // Copies into a new list, so the flow gets a distinct object and the previous value is not
        // changed in place. With [a, b, a] and id a, only the first match goes, leaving [b, a].
        ArrayList list = new ArrayList<>(value.size() + 1);
        list.addAll(value);
        list.remove(this.methodId);
        methodsState.getClass();
        methodsState.setValue(list);
        // False is returned whether or not the id was present.
        return Boolean.FALSE;
    }
}
