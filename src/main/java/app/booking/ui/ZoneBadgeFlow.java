/*
 * Flow that wraps a StateFlow. Each collect subscribes upstream through a new
 * ParkZoneBadgeCollector, which gets the downstream collector, the icon filter flag and the view
 * model. As a result, every collector gets its own collector object, while all of them share the
 * upstream state.
 */
package app.booking.ui;

public final class ZoneBadgeFlow implements kotlinx.coroutines.flow.Flow {

   public final kotlinx.coroutines.flow.StateFlow upstream;
   public final BookingViewModel2 uiState;
   public final boolean $iconFilterEnabled;

   public ZoneBadgeFlow(kotlinx.coroutines.flow.StateFlow upstream, boolean iconFilterEnabled, BookingViewModel2 uiState) {
      this.upstream = upstream;
      this.$iconFilterEnabled = iconFilterEnabled;
      this.uiState = uiState;
   }

   public Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation completion) {
      Object result = this.upstream.collect(new ParkZoneBadgeCollector(collector, this.$iconFilterEnabled, this.uiState), completion);
      // When upstream suspends, the COROUTINE_SUSPENDED marker has to be returned unchanged so the
      // caller suspends as well. Any other result is turned into Unit.
      return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : kotlin.Unit.INSTANCE;
   }
}
