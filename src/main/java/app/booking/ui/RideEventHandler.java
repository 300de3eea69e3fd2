/*
 * Suspend lambda that moves the map camera in response to one MapEvent. create copies the map and
 * context into a new instance and stores the event on it. invoke builds that instance and runs
 * invokeSuspend straight away, because the body never suspends. An AnimateCamera event centres on
 * its location through CameraUtils, an AnimateCameraLatLngBounds event fits its bounds with
 * padding, and any other MapEvent subtype throws.
 */
package app.booking.ui;

import com.google.android.gms.maps.CameraUpdateFactory;

import android.content.Context;

import app.map.AnimateCamera;
import app.map.AnimateCameraLatLngBounds;
import app.map.MapEvent;
import app.ui.payment.AndroidUtils;
import app.ui.payment.CameraUtils;

public final class RideEventHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

   /**
    * Set only by create. It holds the event that the next invokeSuspend acts on.
    */
   public Object event;
   public final com.google.android.gms.maps.GoogleMap $navigator;
   public final Context $context;

   public RideEventHandler(com.google.android.gms.maps.GoogleMap navigator, Context context, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.$navigator = navigator;
      this.$context = context;
   }

   public final kotlin.coroutines.Continuation create(Object event, kotlin.coroutines.Continuation $completion) {
      RideEventHandler handler = new RideEventHandler(this.$navigator, this.$context, $completion);
      handler.event = event;
      return handler;
   }

   public final Object invoke(Object event, Object completion) {
      // The cast to MapEvent fails here if the flow emits any other type.
      RideEventHandler handler = (RideEventHandler)this.create((MapEvent)event, (kotlin.coroutines.Continuation)completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      handler.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object $result) {
      // Rethrows when the coroutine resumes with a failure, before the event is read.
      kotlin.ResultKt.throwOnFailure($result);
      MapEvent event = (MapEvent)this.event;
      if (event instanceof AnimateCamera) {
         CameraUtils.animateCamera(this.$navigator, ((AnimateCamera)event).getLocation());
      } else {
         if (!(event instanceof AnimateCameraLatLngBounds)) {
            // Any MapEvent subtype added later has to get its own branch, or it reaches this
            // exception at runtime.
            throw new kotlin.NoWhenBranchMatchedException();
         }

         // Padding is 24 dp converted with the context's display metrics. The int cast truncates,
         // so a result of 48.75 becomes 48 pixels.
         this.$navigator.animateCamera(CameraUpdateFactory.newLatLngBounds(((AnimateCameraLatLngBounds)event).getLatLngBounds(), (int)AndroidUtils.dpToPx(24.0F, this.$context)));
      }

      return kotlin.Unit.INSTANCE;
   }
}
