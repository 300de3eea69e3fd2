/*
 * Writes the int fleetId into a MutablePreferences under rentalFleetIdKey. That key is separate
 * from the rentalZoneFleetIdKey that SetRentalZone writes, so the two values can differ. A call to
 * invoke builds a fresh copy via create, runs its body once and returns Unit.
 */
package app.preferences;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

// Preferences edit block that stores the rental fleet id.
public final class SetRentalFleetId extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object builder;
   public final int fleetId;

   public SetRentalFleetId(int fleetId, Continuation completion) {
      super(2, completion);
      this.fleetId = fleetId;
   }

   @Override
   public final Continuation create(Object builder, Continuation completion) {
      // Copies only the captured fleetId, and the new completion replaces the old one, so each
      // edit run gets its own instance.
      SetRentalFleetId lambda = new SetRentalFleetId(this.fleetId, completion);
      lambda.builder = builder;
      return lambda;
   }

   @Override
   public final Object invoke(Object builder, Object completion) {
      SetRentalFleetId lambda = (SetRentalFleetId)this.create(builder, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      MutablePreferences preferences = (MutablePreferences)this.builder;
      Preferences.Key key = UserPropertyKeys.rentalFleetIdKey;
      preferences.set(key, this.fleetId);
      return Unit.INSTANCE;
   }
}
