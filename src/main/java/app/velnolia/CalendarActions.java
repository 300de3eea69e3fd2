/*
 * Two actions on VelnoLiaViewModel, chosen by kind. Kind 0 launches a request through
 * CoroutineUtils.launchRequest. Any other kind builds and returns a CalendarBody from the view
 * model's current dates and arguments. All dates are turned into ISO local date-time text.
 */
package app.velnolia;


import androidx.lifecycle.ViewModelKt;

import app.coroutines.CoroutineUtils;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import tormevan.rider.data.rent.CalendarBody;

public final class CalendarActions implements Function0 {
    public final int kind;
    public final VelnoLiaViewModel viewModel;

    @Override
    public final Object invoke() {
        LocalDateTime localDateTime;
        switch (this.kind) {
            case 0:
                // The end date is formatted before the branch, so a null end date throws
                // NullPointerException on either path.
                String str = DateTimeFormatter.ISO_LOCAL_DATE_TIME.format((LocalDateTime) this.viewModel.getEndDate().getValue());
                // When the args carry a max extension date, only the end date is sent, through the
                // extend-booking coroutines. Otherwise the start and end dates go to
                // RentalPriceLoader and CalendarSyncCoroutine, with ErrorResetCoroutine as the
                // following handler. The role of each lambda is set by where launchRequest expects
                // it.
                if (this.viewModel.getArgs().getRentalMaxExtensionDate() != null) {
                    kotlinx.coroutines.CoroutineScope pi = ViewModelKt.getViewModelScope(this.viewModel);
                    VelnoLiaViewModel velnoLiaViewModel = this.viewModel;
                    CoroutineUtils.launchRequest(velnoLiaViewModel.getDispatchers(), pi, new FetchStartAction(velnoLiaViewModel, null), new ExtendBookingWithDateCoroutine(this.viewModel, str, null), new ExtendBookingErrorCoroutine(this.viewModel, null), new ExtendBookingFailureCoroutine(this.viewModel, null), null, 32);
                } else {
                    localDateTime = (LocalDateTime) this.viewModel.getStartDate().getValue();
                    DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME;
                    String str2 = dateTimeFormatter.format(localDateTime);
                    kotlinx.coroutines.CoroutineScope pi2 = ViewModelKt.getViewModelScope(this.viewModel);
                    VelnoLiaViewModel velnoLiaViewModel2 = this.viewModel;
                    CoroutineUtils.launchRequest(velnoLiaViewModel2.getDispatchers(), pi2, new FetchStartAction(velnoLiaViewModel2, null), new RentalPriceLoader(this.viewModel, str2, str, null), new CalendarSyncCoroutine(this.viewModel, str2, str, null), new ErrorResetCoroutine(this.viewModel, null), null, 32);
                }
                return Unit.INSTANCE;
            default:
                int i;
                // A missing vehicle id is sent as -1 in the body.
                Integer num = this.viewModel.getArgs().getVehicleId();
                if (num != null) {
                    i = num.intValue();
                } else {
                    i = -1;
                }
                LocalDateTime localDateTime2 = (LocalDateTime) this.viewModel.getStartDate().getValue();
                DateTimeFormatter formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME;
                // The last CalendarBody argument is true only while the UI state value is null.
                // Both zone ids come straight from the screen arguments.
                return new CalendarBody(i, localDateTime2.format(formatter), ((LocalDateTime) this.viewModel.getEndDate().getValue()).format(formatter), this.viewModel.getArgs().getStartZoneId(), this.viewModel.getArgs().getEndZoneId(), this.viewModel.getUiState().getValue() == null);
        }
    }

    public CalendarActions(VelnoLiaViewModel velnoLiaViewModel, int i) {
        this.kind = i;
        this.viewModel = velnoLiaViewModel;
    }
}
