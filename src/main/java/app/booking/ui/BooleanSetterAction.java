/*
 * A no-argument callback that asks the view model's handleRentalAction to act, passing whether
 * every permission in the held MultiplePermissionsState is granted and a second boolean chosen by
 * kind.
 */
package app.booking.ui;

import com.google.accompanist.permissions.MultiplePermissionsState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanSetterAction implements Function0 {
    public final int kind;
    public final BookingViewModel2 this$0;
    public final MultiplePermissionsState $onLocationSelectionRequested;

    public BooleanSetterAction(BookingViewModel2 rentViewModel, MultiplePermissionsState eventSource, int i) {
        this.kind = i;
        this.this$0 = rentViewModel;
        this.$onLocationSelectionRequested = eventSource;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Kind 0 passes true as the second argument and every other kind value passes false; the
        // permission check runs when the callback is invoked, not when it is built.
        switch (this.kind) {
            case 0:
                this.this$0.handleRentalAction(this.$onLocationSelectionRequested.getAllPermissionsGranted(), true);
                return unit;
            default:
                this.this$0.handleRentalAction(this.$onLocationSelectionRequested.getAllPermissionsGranted(), false);
                return unit;
        }
    }
}
