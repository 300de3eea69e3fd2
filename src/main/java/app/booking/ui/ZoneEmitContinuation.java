/*
 * Continuation used while ParkZoneBadgeCollector.emit is suspended. On resume it stores the result
 * and re-enters emit with itself and a null list. Setting the sign bit of label tells emit that
 * the call is a resume rather than a fresh emission.
 */
package app.booking.ui;

public final class ZoneEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final ParkZoneBadgeCollector owner;

   public ZoneEmitContinuation(ParkZoneBadgeCollector owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit((java.util.List)null, this);
   }
}
