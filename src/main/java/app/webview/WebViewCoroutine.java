package app.webview;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import coroutine.impl.ResumeHandle;

import lambdas.Lambda2;

import common.UnitValue;

/**
 * Suspend lambda with no suspension points. It only rethrows a failed resume result and completes
 * with Unit.
 */
public final class WebViewCoroutine extends SuspendLambda implements Lambda2 {
    @Override // coroutine.impl.ArityLambda
    public final ResumeHandle create(Object obj, ResumeHandle continuation) {
        return new WebViewCoroutine(2, continuation);
    }

    @Override // lambdas.Lambda2
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance, because coroutine state must not be shared across
        // launches.
        WebViewCoroutine webViewCoroutine = (WebViewCoroutine) create((CoroutineScope) obj, (ResumeHandle) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        webViewCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // coroutine.impl.ArityLambda
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here instead of being treated as success.
        ResultKt.throwOnFailure(obj);
        return UnitValue.INSTANCE;
    }

    public WebViewCoroutine(int i, ResumeHandle continuation) {
        super(i, continuation);
    }
}
