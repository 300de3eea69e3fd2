package app.booking.ui;

/**
 * Wraps the upstream flow so every value passes through ParkZoneBadgeCollector with the filter
 * flag and view model.
 */
public final class ZoneBadgeFlow implements Eh.i_2 {

   public final Eh.D0_2 upstream;
   public final BookingViewModel2 uiState;
   public final boolean $iconFilterEnabled;

   public ZoneBadgeFlow(Eh.D0_2 upstream, boolean iconFilterEnabled, BookingViewModel2 uiState) {
      this.upstream = upstream;
      this.$iconFilterEnabled = iconFilterEnabled;
      this.uiState = uiState;
   }

   public Object collect(Eh.j_2 collector, kotlin.coroutines.Continuation completion) {
      Object result = this.upstream.a.collect(new ParkZoneBadgeCollector(collector, this.$iconFilterEnabled, this.uiState), completion);
      // Suspension is propagated as is; any other completion collapses to Unit.
      return result == fh.a_2.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
   }
}
