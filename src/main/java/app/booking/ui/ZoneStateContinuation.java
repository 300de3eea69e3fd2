/*
 * Continuation for BookingViewModel2.validateTimeWindow. On resume it stores the result, sets the
 * sign bit of label so the call is treated as a resume, and re-enters validateTimeWindow with
 * itself.
 */
package app.booking.ui;

public final class ZoneStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public BookingViewModel2 viewModel;
   public Object result;
   public int label;
   public RentalDates rideState;
   public final BookingViewModel2 owner;

   public ZoneStateContinuation(BookingViewModel2 owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.validateTimeWindow(this);
   }
}
