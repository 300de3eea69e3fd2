/*
 * Suspend lambda run for each list of zones it receives. It changes state only when the list holds
 * exactly one zone: that zone's id is then written into pickupZoneId, returnZoneId, startHour and
 * endHour on the view model. Example: a list holding only zone 7 sets all four to 7, while an
 * empty list or a list of two zones leaves them as they were.
 */
package app.booking.ui;

import java.util.List;

import tormevan.rider.database.zone.ZoneEntity;

public final class ZoneIdUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

   public final BookingViewModel2 $uiState;
   /**
    * Filled by create with the incoming list, then read once by invokeSuspend.
    */
   public Object zones;

   public ZoneIdUpdater(BookingViewModel2 uiState, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.$uiState = uiState;
   }

   public final kotlin.coroutines.Continuation create(Object zones, kotlin.coroutines.Continuation $completion) {
      ZoneIdUpdater updater = new ZoneIdUpdater(this.$uiState, $completion);
      updater.zones = zones;
      return updater;
   }

   public final Object invoke(Object zones, Object completion) {
      ZoneIdUpdater updater = (ZoneIdUpdater)this.create((List)zones, (kotlin.coroutines.Continuation)completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      updater.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object $result) {
      kotlin.ResultKt.throwOnFailure($result);
      List zones = (List)this.zones;
      // The size check comes before first(), so first() never meets an empty list here.
      if (zones.size() == 1) {
         int id = ((ZoneEntity)kotlin.collections.CollectionsKt.first(zones)).getId();
         this.$uiState.pickupZoneId.setValue(new Integer(id));
         this.$uiState.returnZoneId.setValue(new Integer(id));
         this.$uiState.startHour.setValue(new Integer(id));
         this.$uiState.endHour.setValue(new Integer(id));
      }

      return kotlin.Unit.INSTANCE;
   }
}
