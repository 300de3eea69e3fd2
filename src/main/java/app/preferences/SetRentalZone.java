/*
 * Writes three rental zone values into one MutablePreferences in a single run: the long timestamp,
 * the String language code and the int fleet id, each under its own rentalZone key. invoke gets a
 * bound copy from create and runs invokeSuspend on it, so all three set calls go to the same
 * preferences object.
 */
package app.preferences;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

// Preferences edit block that stores the rental zone's update time, language and fleet id.
public final class SetRentalZone extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object builder;
   public final String languageCode;
   public final int fleetId;
   public final long timestamp;

   /**
    * Parameters arrive as timestamp, languageCode, fleetId, which differs from the field
    * declaration order; create must pass them back in this constructor order.
    */
   public SetRentalZone(long timestamp, String languageCode, int fleetId, Continuation completion) {
      super(2, completion);
      this.timestamp = timestamp;
      this.languageCode = languageCode;
      this.fleetId = fleetId;
   }

   @Override
   public final Continuation create(Object builder, Continuation completion) {
      long timestamp = this.timestamp;
      String languageCode = this.languageCode;
      int fleetId = this.fleetId;
      SetRentalZone lambda = new SetRentalZone(timestamp, languageCode, fleetId, completion);
      lambda.builder = builder;
      return lambda;
   }

   @Override
   public final Object invoke(Object builder, Object completion) {
      SetRentalZone lambda = (SetRentalZone)this.create(builder, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      MutablePreferences preferences = (MutablePreferences)this.builder;
      // The order of the three writes does not matter because each uses a distinct key; an
      // existing value under any of them is replaced.
      preferences.set(UserPropertyKeys.rentalZoneUpdateTimestampKey, this.timestamp);
      preferences.set(UserPropertyKeys.rentalZoneLanguageCodeKey, this.languageCode);
      Preferences.Key key = UserPropertyKeys.rentalZoneFleetIdKey;
      preferences.set(key, this.fleetId);
      return Unit.INSTANCE;
   }
}
