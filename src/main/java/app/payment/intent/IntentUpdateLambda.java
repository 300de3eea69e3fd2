/*
 * Coroutine body that passes a ContentData to an AuthRequest produced by the view model's
 * starterFactory for the given params. The ContentData is built from the captured values plus
 * view-model settings. create copies every captured value into a fresh instance and invoke runs
 * that copy once. The body never suspends and returns Unit.
 */
package app.payment.intent;

import app.payment.auth.AuthParams;
import app.payment.auth.AuthRequest;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import app.parcel2.ContentData;
import payment.model.PaymentLauncherConfig;
import payment.starter.ParcelFactory;

public final class IntentUpdateLambda extends SuspendLambda implements Function2 {
    public final FileListViewModel service;
    public final AuthParams params;
    public final PaymentLauncherConfig intent;
    public final int index;
    public final String label;
    public final String value;
    public final String hint;
    public final String placeholder;
    public final boolean enabled;
    public final boolean visible;
    public final String tag;
    public final boolean focused;

    public IntentUpdateLambda(FileListViewModel fileListViewModel, AuthParams authParams, PaymentLauncherConfig paymentLauncherConfig, int i, String str, String str2, String str3, String str4, boolean z, boolean z2, String str5, boolean z3, Continuation continuation) {
        super(2, continuation);
        this.service = fileListViewModel;
        this.params = authParams;
        this.intent = paymentLauncherConfig;
        this.index = i;
        this.label = str;
        this.value = str2;
        this.hint = str3;
        this.placeholder = str4;
        this.enabled = z;
        this.visible = z2;
        this.tag = str5;
        this.focused = z3;
    }

    /**
     * The scope argument is ignored, because the copy depends only on the captured values.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        IntentUpdateLambda intentUpdateLambda = new IntentUpdateLambda(this.service, this.params, this.intent, this.index, this.label, this.value, this.hint, this.placeholder, this.enabled, this.visible, this.tag, this.focused, continuation);
        return intentUpdateLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        IntentUpdateLambda intentUpdateLambda = (IntentUpdateLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        intentUpdateLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        FileListViewModel fileListViewModel = this.service;
        // A new request is created for this.params on every run.
        AuthRequest request = (ParcelFactory) fileListViewModel.starterFactory.invoke(this.params);
        String intentId = this.intent.getId();
        // A config with no id is sent with an empty intent id instead of null.
        if (intentId == null) {
            intentId = "";
        }
        Integer requestCode = this.params.requestCode;
        // The token is read from tokenProvider when the body runs, not when the lambda is built,
        // so it reflects the provider's value at that moment.
        String invoke = (String) fileListViewModel.tokenProvider.invoke();
        // Argument order matters. ContentData takes intent id, index, label, value, hint, the view
        // model's useCache, placeholder, enabled, visible, request code, token, useSandbox, tag
        // and focused, followed by a constant passed as is.
        request.accept(new ContentData(intentId, this.index, this.label, this.value, this.hint, fileListViewModel.useCache, this.placeholder, this.enabled, this.visible, requestCode, invoke, fileListViewModel.useSandbox, this.tag, this.focused, 64));
        return Unit.INSTANCE;
    }
}
