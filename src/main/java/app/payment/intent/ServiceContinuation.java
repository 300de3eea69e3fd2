/*
 * Frame for a suspended continueService call. invokeSuspend saves the resumed value in result and
 * sets the sign bit of resultFlags. It then calls continueService again with null arguments and
 * this frame. The request, params, intent and updateRequest fields are not set in this class.
 */
package app.payment.intent;

import app.payment.auth.AuthParams;

import coroutine.impl.ContinuationFrame;

import payment.model.PaymentLauncherConfig;
import payment.request.NextActionParams;

public final class ServiceContinuation extends ContinuationFrame {
    public FileListViewModel request;
    public AuthParams params;
    public PaymentLauncherConfig intent;
    public NextActionParams updateRequest;
    public Object result;
    public int resultFlags;
    public final FileListViewModel service;

    public ServiceContinuation(FileListViewModel fileListViewModel, ContinuationFrame continuation) {
        super(continuation);
        this.service = fileListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.service.continueService(null, null, null, this);
    }
}
