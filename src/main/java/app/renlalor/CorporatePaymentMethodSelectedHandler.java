/*
 * Coroutine body that reacts to each newly chosen CorporatePaymentMethod by asking the view model
 * to recompute whether saving is allowed. create stores the value in a new instance tied to the
 * same view model and invoke runs that instance. The work done per value is a single updateCanSave
 * call, which returns Unit without suspending.
 */
package app.renlalor;

import kotlin.ResultKt;

import kotlin.Unit;

import tormevan.rider.data.payment.CorporatePaymentMethod;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class CorporatePaymentMethodSelectedHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The value given to create, cast to CorporatePaymentMethod when the body runs.
     */
    public Object method;
    public final RenlaLorViewModel viewModel;

    public CorporatePaymentMethodSelectedHandler(RenlaLorViewModel renlaLorViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = renlaLorViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CorporatePaymentMethodSelectedHandler corporatePaymentMethodSelectedHandler = new CorporatePaymentMethodSelectedHandler(this.viewModel, continuation);
        corporatePaymentMethodSelectedHandler.method = value;
        return corporatePaymentMethodSelectedHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CorporatePaymentMethodSelectedHandler) create((CorporatePaymentMethod) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CorporatePaymentMethod method = (CorporatePaymentMethod) this.method;
        RenlaLorViewModel $this = this.viewModel;
        $this.updateCanSave(method);
        return Unit.INSTANCE;
    }
}
