/*
 * Prepares the map for the zone screen when it runs. It hands three objects to the navigator: one
 * built from the view model and the navigator, a NoOpLatLngListener, and one carrying 14 and the
 * view model. It then launches ZoneBadgeLoader in the scope captured by create, passing the
 * navigator, context and view model. Because the loader is launched in that scope, cancelling that
 * scope also cancels the loader.
 */
package app.booking.ui;

import android.content.Context;

import app.map.flow.NoOpLatLngListener;

public final class ZoneScreenSetup extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

   public final U7.g_2 $navigator;
   public final BookingViewModel2 $uiState;
   public final Context $context;
   /**
    * The coroutine scope handed in through create. The badge loader is launched into it.
    */
   public Object scope;

   /**
    * The continuation comes before the view model in this parameter list, unlike in the field
    * order, so create passes its arguments in this order.
    */
   public ZoneScreenSetup(U7.g_2 navigator, Context context, kotlin.coroutines.Continuation completion, BookingViewModel2 uiState) {
      super(2, completion);
      this.$navigator = navigator;
      this.$uiState = uiState;
      this.$context = context;
   }

   public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation $completion) {
      ZoneScreenSetup setup = new ZoneScreenSetup(this.$navigator, this.$context, $completion, this.$uiState);
      setup.scope = scope;
      return setup;
   }

   public final Object invoke(Object scope, Object completion) {
      ZoneScreenSetup setup = (ZoneScreenSetup)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      setup.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object $result) {
      kotlin.ResultKt.throwOnFailure($result);
      kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)this.scope;
      this.$navigator.n(new A4.A_2(this.$uiState, this.$navigator, this.$navigator, 11));
      U7.g_2 map = this.$navigator;
      map.m(new NoOpLatLngListener());
      map.o(new androidx.camera.core.impl.q_2(14, this.$uiState));
      // Launched last, after the three objects are registered, so the loader starts only once the
      // navigator has them.
      kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ZoneBadgeLoader(map, this.$context, null, this.$uiState));
      return kotlin.Unit.INSTANCE;
   }
}
