/*
 * Implements a Kotlin suspend lambda with an empty body. create makes a new instance bound to the
 * given continuation and ignores the receiver. invoke runs it right away with Unit and returns
 * Unit. invokeSuspend only rethrows a failed result before returning Unit.
 */
package app.webview;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class WebViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override // coroutine.impl.ArityLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new WebViewCoroutine(2, continuation);
    }

    @Override // lambdas.Lambda2
    public final Object invoke(Object obj, Object obj2) {
        WebViewCoroutine webViewCoroutine = (WebViewCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        webViewCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // coroutine.impl.ArityLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public WebViewCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }
}
