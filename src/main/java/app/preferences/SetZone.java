/*
 * Writes the sharing zone's long timestamp, String language code and int fleet id into one
 * MutablePreferences. The timestamp and language go under the unprefixed zoneUpdateTimestampKey
 * and zoneLanguageCodeKey, and the fleet id goes under sharingZoneFleetIdKey. SetRentalZone keeps
 * its three values under separate rentalZone keys, so the two zones never overwrite each other.
 * invoke binds a copy via create and runs it once.
 */
package app.preferences;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

// Preferences edit block that stores the sharing zone's update time, language and fleet id.
public final class SetZone extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object builder;
   public final String languageCode;
   public final int fleetId;
   public final long timestamp;

   public SetZone(long timestamp, String languageCode, int fleetId, Continuation completion) {
      super(2, completion);
      this.timestamp = timestamp;
      this.languageCode = languageCode;
      this.fleetId = fleetId;
   }

   @Override
   public final Continuation create(Object builder, Continuation completion) {
      // Reads the captured values into locals and passes them in constructor order: timestamp,
      // languageCode, fleetId.
      long timestamp = this.timestamp;
      String languageCode = this.languageCode;
      int fleetId = this.fleetId;
      SetZone lambda = new SetZone(timestamp, languageCode, fleetId, completion);
      lambda.builder = builder;
      return lambda;
   }

   @Override
   public final Object invoke(Object builder, Object completion) {
      SetZone lambda = (SetZone)this.create(builder, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      MutablePreferences preferences = (MutablePreferences)this.builder;
      preferences.set(UserPropertyKeys.zoneUpdateTimestampKey, this.timestamp);
      preferences.set(UserPropertyKeys.zoneLanguageCodeKey, this.languageCode);
      Preferences.Key key = UserPropertyKeys.sharingZoneFleetIdKey;
      preferences.set(key, this.fleetId);
      return Unit.INSTANCE;
   }
}
