/*
 * Restart lambda for the rentalContent composable. It stores every argument of one call together
 * with the two change masks, and when Compose runs it again it calls RentalScreensKt.rentalContent
 * with exactly the same values. The constructor's parameter order mirrors the call's argument
 * order, so adding or reordering a parameter of rentalContent means editing the constructor, the
 * fields and the call together. Each field is final, which means a restart always replays the
 * values captured when the instance was created and never newer ones.
 */
package app.booking.ui;

import app.booking.ui.RentalDialog;
import app.ui.payment.RentalScreensKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.rent.CurrentRideResponse;
import tormevan.rider.data.rent.Rental;
import tormevan.rider.data.rent.RentalVehicle;

public final class RideScreenContent implements kotlin.jvm.functions.Function2 {

   public final BookingViewModel2 $uiState;
   /**
    * First change mask of the original call. Before use it gets its lowest bit set and goes
    * through updateChangedFlags.
    */
   public final int $$changed;
   /**
    * Second change mask. It goes through updateChangedFlags without having any bit added.
    */
   public final int $$changed1;
   /**
    * Plain int index passed through to rentalContent untouched.
    */
   public final int $index;
   public final kotlin.jvm.functions.Function0 $onStartRide;
   public final kotlin.jvm.functions.Function0 $onEndRide;
   public final CurrentRideResponse $currentRide;
   public final Function1 $onSelect;
   public final kotlin.jvm.functions.Function0 $onBack;
   public final kotlin.jvm.functions.Function0 $onRetry;
   public final com.google.android.gms.maps.GoogleMap $navigator;
   public final RentalDialog $rideViewModel;
   public final Function1 $onItem;
   public final Function1 $onError;
   public final kotlin.jvm.functions.Function0 $onClose;
   public final Function1 $onAction;
   public final Function1 $onDetail;
   /**
    * Boxed Boolean, so null is stored and passed on as is.
    */
   public final Boolean $isLoading;
   public final Rental $rental;
   public final RentalVehicle $vehicle;
   public final RentalVehicle $vehicleDetail;
   public final List $items;

   public RideScreenContent(kotlin.jvm.functions.Function0 onStartRide, kotlin.jvm.functions.Function0 onEndRide, CurrentRideResponse currentRide, Function1 onSelect, int index, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onRetry, com.google.android.gms.maps.GoogleMap navigator, RentalDialog rideViewModel, Function1 onItem, Function1 onError, kotlin.jvm.functions.Function0 onClose, Function1 onAction, BookingViewModel2 uiState, Function1 onDetail, Boolean isLoading, Rental rental, RentalVehicle vehicle, RentalVehicle vehicleDetail, List items, int changed, int changed1) {
      this.$onStartRide = onStartRide;
      this.$onEndRide = onEndRide;
      this.$currentRide = currentRide;
      this.$onSelect = onSelect;
      this.$index = index;
      this.$onBack = onBack;
      this.$onRetry = onRetry;
      this.$navigator = navigator;
      this.$rideViewModel = rideViewModel;
      this.$onItem = onItem;
      this.$onError = onError;
      this.$onClose = onClose;
      this.$onAction = onAction;
      this.$uiState = uiState;
      this.$onDetail = onDetail;
      this.$isLoading = isLoading;
      this.$rental = rental;
      this.$vehicle = vehicle;
      this.$vehicleDetail = vehicleDetail;
      this.$items = items;
      this.$$changed = changed;
      this.$$changed1 = changed1;
   }

   /**
    * The runtime supplies the composer and a change value. Only the composer is used.
    */
   public Object invoke(Object p1, Object p2) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)p1;
      ((Integer)p2).intValue();
      // Setting bit 0 of the first mask before updateChangedFlags is the restart convention that
      // stops rentalContent from skipping on this call. Example: a stored mask of 6 becomes 7.
      int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
      // The composer goes in just ahead of the two masks, matching where rentalContent expects it.
      RentalScreensKt.rentalContent(this.$onStartRide, this.$onEndRide, this.$currentRide, this.$onSelect, this.$index, this.$onBack, this.$onRetry, this.$navigator, this.$rideViewModel, this.$onItem, this.$onError, this.$onClose, this.$onAction, this.$uiState, this.$onDetail, this.$isLoading, this.$rental, this.$vehicle, this.$vehicleDetail, this.$items, composer, changed, changed1);
      return kotlin.Unit.INSTANCE;
   }
}
