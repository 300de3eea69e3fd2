/*
 * Callback that takes an int and writes a changed copy of the date-time held in state into the
 * view model. Kind 0 sets the start hour, kind 1 the start minute, kind 2 the end hour, and any
 * other kind the end minute. A null state value writes null into the target.
 */
package app.velnolia;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import java.time.LocalDateTime;

import kotlin.Unit;

public final class CalendarTimeSetter implements Function1 {
    public final int kind;
    public final VelnoLiaViewModel viewModel;
    public final MutableState state;

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an Integer. withHour accepts 0 to 23 and withMinute 0 to 59, and
        // values outside those ranges throw DateTimeException. For example, with state at 09:45,
        // kind 0 with 14 writes 14:45.
        int intValue = (Integer) obj;
        switch (this.kind) {
            case 0:
                VelnoLiaViewModel velnoLiaViewModel = this.viewModel;
                LocalDateTime value = (LocalDateTime) this.state.getValue();
                LocalDateTime localDateTime;
                if (value != null) {
                    localDateTime = value.withHour(intValue);
                } else {
                    localDateTime = null;
                }
                velnoLiaViewModel.getStartDate().setValue(localDateTime);
                return Unit.INSTANCE;
            case 1:
                VelnoLiaViewModel velnoLiaViewModel2 = this.viewModel;
                LocalDateTime value2 = (LocalDateTime) this.state.getValue();
                LocalDateTime localDateTime2;
                if (value2 != null) {
                    localDateTime2 = value2.withMinute(intValue);
                } else {
                    localDateTime2 = null;
                }
                velnoLiaViewModel2.getStartDate().setValue(localDateTime2);
                return Unit.INSTANCE;
            case 2:
                VelnoLiaViewModel velnoLiaViewModel3 = this.viewModel;
                LocalDateTime value3 = (LocalDateTime) this.state.getValue();
                LocalDateTime localDateTime3;
                if (value3 != null) {
                    localDateTime3 = value3.withHour(intValue);
                } else {
                    localDateTime3 = null;
                }
                velnoLiaViewModel3.getEndDate().setValue(localDateTime3);
                return Unit.INSTANCE;
            default:
                VelnoLiaViewModel velnoLiaViewModel4 = this.viewModel;
                LocalDateTime value4 = (LocalDateTime) this.state.getValue();
                LocalDateTime localDateTime4;
                if (value4 != null) {
                    localDateTime4 = value4.withMinute(intValue);
                } else {
                    localDateTime4 = null;
                }
                velnoLiaViewModel4.getEndDate().setValue(localDateTime4);
                return Unit.INSTANCE;
        }
    }

    public CalendarTimeSetter(VelnoLiaViewModel velnoLiaViewModel, MutableState state, int i) {
        this.kind = i;
        this.viewModel = velnoLiaViewModel;
        this.state = state;
    }
}
