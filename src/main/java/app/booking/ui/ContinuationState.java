/*
 * A continuation object for the view model's computeTimeWindow: when resumed, it records the
 * result, sets the sign bit of label and calls computeTimeWindow again with itself, whose fields
 * L$0, L$1 and L$2 carry a view model and two ZonedDateTime values between calls.
 */
package app.booking.ui;

import java.time.ZonedDateTime;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.reflect.KProperty;

public final class ContinuationState extends ContinuationImpl {
    public BookingViewModel2 L$0;
    public ZonedDateTime L$1;
    public ZonedDateTime L$2;
    public Object result;
    public int label;
    public final BookingViewModel2 this$0;

    public ContinuationState(BookingViewModel2 rentViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = rentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        KProperty[] delegatedProperties = BookingViewModel2.delegatedProperties;
        return this.this$0.computeTimeWindow(this);
    }
}
