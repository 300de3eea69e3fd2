/*
 * Compose content lambda that serves two screens from one class: kind 0 calls
 * RideScreensKt.TaxiMainScreen and kind 1 calls TaxiScheduleUi.TimePickerContent. Each constructor
 * fixes kind and stores its arguments in shared fields, several typed Object, which invoke casts
 * back by kind. Both branches discard the Composer's mask and pass updateChangedFlags(1).
 */
package app.location2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.core.TaxiScheduleUi;
import com.google.accompanist.permissions.MultiplePermissionsState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.google.android.gms.maps.GoogleMap;
import androidx.navigation.NavController;
import tormevan.rider.data.taxi.ScheduledDate;
import tormevan.rider.data.taxi.ScheduledTime;
import app.ui.components.RideScreensKt;

public final class TaxiScheduleLambda implements Function2 {
    public final int kind;
    /**
     * A Function0 in both kinds, passed first to TaxiMainScreen and seventh to TimePickerContent.
     */
    public final Function0 dateOptions;
    /**
     * Holds a GoogleMap for kind 0 and the list of dates for kind 1.
     */
    public final Object mapState;
    public final boolean isEnabled;
    public final Function0 timeOptions;
    /**
     * MultiplePermissionsState for kind 0, the selected ScheduledDate for kind 1.
     */
    public final Object date;
    public final Function1 onDateSelected;
    /**
     * Holds the RideScreenState for kind 0 and the selected ScheduledTime for kind 1.
     */
    public final Object time;
    /**
     * A Function0 for kind 0, the option list for kind 1.
     */
    public final Object options;
    /**
     * NavController for kind 0, the Function1 time handler for kind 1.
     */
    public final Object onTimeSelected;

    /**
     * Field names follow kind 1, so several arguments here land in fields whose names do not
     * match, such as eventSource in date and navController in onTimeSelected.
     */
    public TaxiScheduleLambda(Function0 dateOptions, GoogleMap mapState, boolean isEnabled, Function0 timeOptions, MultiplePermissionsState eventSource, Function1 onDateSelected, RideScreenState time, Function0 options, NavController navController, int flags) {
        this.kind = 0;
        this.dateOptions = dateOptions;
        this.mapState = mapState;
        this.isEnabled = isEnabled;
        this.timeOptions = timeOptions;
        this.date = eventSource;
        this.onDateSelected = onDateSelected;
        this.time = time;
        this.options = options;
        this.onTimeSelected = navController;
    }

    public TaxiScheduleLambda(List options, List dates, ScheduledDate selectedDate, ScheduledTime selectedTime, Function1 onDateSelected, Function1 onTimeSelected, Function0 dateOptions, Function0 timeOptions, boolean isEnabled, int flags) {
        this.kind = 1;
        this.options = options;
        this.mapState = dates;
        this.date = selectedDate;
        this.time = selectedTime;
        this.onDateSelected = onDateSelected;
        this.onTimeSelected = onTimeSelected;
        this.dateOptions = dateOptions;
        this.timeOptions = timeOptions;
        this.isEnabled = isEnabled;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // These locals are read once before the switch and cast per branch; because each
        // constructor fixes kind, the stored types always match the casts of their branch.
        Object timeHandler = this.onTimeSelected;
        Object dateHandler = this.dateOptions;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                RideScreensKt.TaxiMainScreen((Function0) dateHandler, (GoogleMap) this.mapState, this.isEnabled, this.timeOptions, (MultiplePermissionsState) this.date, this.onDateSelected, (RideScreenState) this.time, (Function0) this.options, (NavController) timeHandler, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Argument order differs from field order: options comes first, then the date list
                // held in mapState.
                TaxiScheduleUi.TimePickerContent((List) this.options, (List) this.mapState, (ScheduledDate) this.date, (ScheduledTime) this.time, this.onDateSelected, (Function1) timeHandler, (Function0) dateHandler, this.timeOptions, this.isEnabled, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
