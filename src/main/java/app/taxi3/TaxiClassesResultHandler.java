/*
 * Coroutine body that reacts to a taxi-classes response for a list of places. An error response
 * opens an API error dialog built from its title and message. A success response goes to the
 * onSuccess callback with the places wrapped as ride-request args. After that the where-to-go
 * entry gets its slide flag and the back stack is popped to that route.
 */
package app.taxi3;

import app.core.PhoneConfirmationScreenKt;
import kotlin.ResultKt;

import app.navigation.NavigationController;
import app.navigation.PopBackStackUpTo;

import app.functions.UnexpectedBranchException;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import rider.taxi.api.TaxiClassesResponse;

import tormevan.app.ui.screens.home.taxi.requestride.TaxiRequestRideArgs;
import tormevan.core.data.DialogIcon.EmojiDialogIcon;
import tormevan.core.ui.screens.apierror.DialogArgs;
import tormevan.rider.data.taxi.TaxiClassesResponseError;
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess;

public final class TaxiClassesResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 $onSuccess;
    public final List $places;
    public Object result;
    public final TaxiWhereToGoViewModel this$0;

    public TaxiClassesResultHandler(TaxiWhereToGoViewModel taxiWhereToGoViewModel, Function2 function2, List list, Continuation continuation) {
        super(2, continuation);
        this.this$0 = taxiWhereToGoViewModel;
        this.$onSuccess = function2;
        this.$places = list;
    }

    @Override
    public final Continuation create(Object result, Continuation continuation) {
        TaxiWhereToGoViewModel taxiWhereToGoViewModel = this.this$0;
        Function2 function2 = this.$onSuccess;
        TaxiClassesResultHandler taxiClassesResultHandler = new TaxiClassesResultHandler(taxiWhereToGoViewModel, function2, this.$places, continuation);
        taxiClassesResultHandler.result = result;
        return taxiClassesResultHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        TaxiClassesResultHandler taxiClassesResultHandler = (TaxiClassesResultHandler) create((TaxiClassesResponse) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        taxiClassesResultHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Only the error and success types are handled; any other response throws
        // UnexpectedBranchException.
        TaxiClassesResponse response = (TaxiClassesResponse) this.result;
        if (response instanceof TaxiClassesResponseError) {
            NavigationController navigationController = this.this$0.taxiRepository;
            // The error's title and message are the only response data placed in the dialog, next
            // to a fixed emoji icon.
            EmojiDialogIcon dialogIcon$EmojiDialogIcon = new EmojiDialogIcon(null, "\u26a0\ufe0f", 0, 5, null);
            TaxiClassesResponseError taxiClassesResponseError = (TaxiClassesResponseError) response;
            String message = taxiClassesResponseError.getMessage();
            navigationController.navigate(PhoneConfirmationScreenKt.apiErrorDestination(new DialogArgs(taxiClassesResponseError.getTitle(), null, dialogIcon$EmojiDialogIcon, message, null, null, null, null, false, null, false, null, 4082, null), null, 6));
        } else {
            if (!(response instanceof TaxiClassesResponseSuccess)) {
                throw new UnexpectedBranchException(0);
            }
            // onSuccess is called synchronously before the slide flag is set and before the pop.
            this.$onSuccess.invoke(new TaxiRequestRideArgs(this.$places), response);
            // TRUE is written into the where-to-go entry's saved state ahead of the pop;
            // ResetRouteSuspend writes FALSE there.
            this.this$0.taxiRepository.getBackStackEntry("taxiWhereToGoRoute/{argumentPlaceholder}").set("slideHorizontallyKey", Boolean.TRUE);
            PopBackStackUpTo popBackStackUpTo = new PopBackStackUpTo("taxiWhereToGoRoute/{argumentPlaceholder}", true, null, 4);
            this.this$0.taxiRepository.navigate(popBackStackUpTo);
        }
        return Unit.INSTANCE;
    }
}
