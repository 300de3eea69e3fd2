/*
 * Effect body that watches a verification state and raises an alert when a reservation ends. The
 * view model's isRefreshing flag carries memory between runs. It is set to true while the state is
 * a Reservation. The next run that sees any other state clears it and navigates to an error-dialog
 * destination with the reservation-ended texts.
 */
package app.map2;

import androidx.compose.runtime.State;
import androidx.navigation.NavOptions;

import app.core.PhoneConfirmationScreenKt;
import app.navigation.NavigationRequest;
import app.map.Reservation;
import app.map.VerificationState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import tormevan.core.data.DialogIcon;
import tormevan.core.ui.screens.apierror.DialogArgs;

public final class ReserveEndAlert extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final State<VerificationState> state;

    public final SharingViewModel viewModel;

    public ReserveEndAlert(SharingViewModel viewModel, State<VerificationState> state, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> completion) {
        return new ReserveEndAlert(this.viewModel, this.state, completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ReserveEndAlert) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // Once an active reservation is gone, tell the rider that it has ended.
        if (this.state.getValue() instanceof Reservation) {
            // Marks that a reservation was seen, so a later run can tell that it has ended.
            this.viewModel.isRefreshing.setValue(Boxing.boxBoolean(true));
        } else if (((Boolean) this.viewModel.isRefreshing.getValue()).booleanValue()) {
            this.viewModel.isRefreshing.setValue(Boxing.boxBoolean(false));
            // The dialog's title and description are given as string keys, with an emoji icon; the
            // other arguments are passed as given.
            NavigationRequest destination = PhoneConfirmationScreenKt.apiErrorDestination(new DialogArgs(null, "alert.reserve.end.description", new DialogIcon.EmojiDialogIcon(null, "⏰", 0, 5, null), null, "alert.reserve.end.title", null, null, null, false, null, false, null, 4073, null), new NavOptions(false, false, -1, false, false, -1, -1, -1, -1), 4);
            this.viewModel.navigator.navigate(destination);
        }
        return Unit.INSTANCE;
    }
}
