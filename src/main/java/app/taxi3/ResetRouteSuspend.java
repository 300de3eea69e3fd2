/*
 * Coroutine body that writes FALSE under slideHorizontallyKey in the saved state of both the
 * where-to-go route entry and the homeRoute entry. This reverses the TRUE that
 * PlaceSelectionAction kind 1 and TaxiClassesResultHandler write into the where-to-go entry before
 * popping to it.
 */
package app.taxi3;

import kotlin.ResultKt;

import androidx.lifecycle.SavedStateHandle;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResetRouteSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TaxiWhereToGoViewModel this$0;

    public ResetRouteSuspend(TaxiWhereToGoViewModel taxiWhereToGoViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = taxiWhereToGoViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped; only the view model carries over to the new instance.
        return new ResetRouteSuspend(this.this$0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ResetRouteSuspend resetRouteSuspend = (ResetRouteSuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        resetRouteSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TaxiWhereToGoViewModel taxiWhereToGoViewModel = this.this$0;
        // getBackStackEntry is called on taxiRepository, the view model's NavigationController.
        SavedStateHandle routeEntry = taxiWhereToGoViewModel.taxiRepository.getBackStackEntry("taxiWhereToGoRoute/{argumentPlaceholder}");
        Boolean slide = Boolean.FALSE;
        routeEntry.set("slideHorizontallyKey", slide);
        taxiWhereToGoViewModel.taxiRepository.getBackStackEntry("homeRoute").set("slideHorizontallyKey", slide);
        return Unit.INSTANCE;
    }
}
