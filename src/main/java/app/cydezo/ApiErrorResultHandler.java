package app.cydezo;

import app.apierror.ApiErrorResult;
import app.routes.BelmeTraFrame;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import tormevan.app.ui.screens.belmetra.BelmeTraArgs;

// The API error dialog's answer on the end-ride photo route: the dialog of a refused end whose
// location was outdated (its code is the view model's defaultTitle) opens the location alert,
// as the end-ride screen does; any other answer is only used up.
public final class ApiErrorResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final FileStorageViewModel viewModel;

    public ApiErrorResultHandler(FileStorageViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ApiErrorResultHandler task = new ApiErrorResultHandler(this.viewModel, completion);
        task.value = value;
        return task;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ApiErrorResultHandler) this.create(value, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ApiErrorResult event = (ApiErrorResult) this.value;
        if (event.getCode().equals(this.viewModel.defaultTitle)) {
            this.viewModel.navigationController.navigate(BelmeTraFrame.buildRoute(new BelmeTraArgs("alert_use_end_current_location")));
        }
        // Every answer is used up, whatever its code.
        return Boolean.TRUE;
    }
}
