/*
 * Coroutine that receives a File and asks the view model to open it. It sends a StartActivity
 * request through rideHistoryUseCase, built from a view-intent factory for that file and an
 * OpenPdfAction fallback in mode 1.
 */
package app.actions;

import app.core.ChatRepository;

import app.navigation.StartActivity;

import java.io.File;

import coroutine.impl.ArityLambda;

import kotlin.Unit;

public final class FileOpenCoroutine extends ArityLambda implements kotlin.jvm.functions.Function2 {

    public Object file;
    public final RideHistoryDetailsViewModel viewModel;

    public FileOpenCoroutine(RideHistoryDetailsViewModel viewModel, eh.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final eh.d_2 create(Object obj, eh.d_2 continuation) {
        FileOpenCoroutine coroutine = new FileOpenCoroutine(viewModel, continuation);
        // The File arrives as the create argument and is kept in the mutable field for
        // invokeSuspend to read.
        coroutine.file = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        FileOpenCoroutine coroutine = (FileOpenCoroutine)create((File) obj1, (eh.d_2)obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so it runs to completion here and invoke returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ChatRepository.throwOnFailure(result);
        File fileObj = (File) file;
        RideHistoryDetailsViewModel vm = viewModel;
        vm.rideHistoryUseCase.send(new StartActivity(new FileViewIntentFactory(fileObj, 0), new OpenPdfAction(vm)));
       return Unit.INSTANCE;
    }
}
