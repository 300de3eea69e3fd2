/*
 * Writes the String vehicleId captured at construction into a MutablePreferences under
 * vehicleIdFromDeepLinkKey. invoke gets a copy bound to the preferences object from create, then
 * runs that copy's invokeSuspend, which sets the key and returns Unit.
 */
package app.preferences;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.MutablePreferences;

// Preferences edit block that stores the vehicle id received through a deep link.
public final class SetVehicleIdFromDeepLink extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object builder;
   /**
    * Stored exactly as given, with no trimming or checking before it is written.
    */
   public final String vehicleId;

   public SetVehicleIdFromDeepLink(String vehicleId, Continuation completion) {
      super(2, completion);
      this.vehicleId = vehicleId;
   }

   @Override
   public final Continuation create(Object builder, Continuation completion) {
      SetVehicleIdFromDeepLink lambda = new SetVehicleIdFromDeepLink(this.vehicleId, completion);
      lambda.builder = builder;
      return lambda;
   }

   @Override
   public final Object invoke(Object builder, Object completion) {
      SetVehicleIdFromDeepLink lambda = (SetVehicleIdFromDeepLink)this.create(builder, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resume value holds a failure; the Unit passed by invoke never does.
      ResultKt.throwOnFailure(result);
      MutablePreferences preferences = (MutablePreferences)this.builder;
      preferences.set(UserPropertyKeys.vehicleIdFromDeepLinkKey, this.vehicleId);
      return Unit.INSTANCE;
   }
}
