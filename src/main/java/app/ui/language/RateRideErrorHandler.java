/*
 * Suspend lambda of arity two, taking a Throwable and a Continuation, whose body launches
 * MiscAction(22) in the LanguageViewModel's scope and returns false.
 */
package app.ui.language;

import app.webview2.MiscAction;

import app.core.ResultUtils;

import core.Unit;

import kotlin.coroutines.Continuation;

import functions.Function2;

import app.ui.util.ScopedViewModel;

import coroutine.impl.ArityLambda;

public final class RateRideErrorHandler extends ArityLambda implements Function2 {
    public final LanguageViewModel viewModel;

    public RateRideErrorHandler(LanguageViewModel languageViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = languageViewModel;
    }

    /**
     * Makes a fresh handler for the same view model on every call, and invoke runs that copy, so
     * one instance serves repeated invocations.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        return new RateRideErrorHandler(this.viewModel, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((RateRideErrorHandler) create((Throwable) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        ResultUtils.checkResult(obj);
        ScopedViewModel.launchInScope(this.viewModel, new MiscAction(22));
        return Boolean.FALSE;
    }
}
