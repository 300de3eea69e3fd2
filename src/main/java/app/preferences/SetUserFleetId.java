/*
 * Records the user's int fleetId under userFleetIdKey in a MutablePreferences, by the same
 * create-then-invokeSuspend path as the other edit blocks: invoke binds the preferences object to
 * a fresh copy and runs it once.
 */
package app.preferences;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

// Preferences edit block that stores the user's fleet id.
public final class SetUserFleetId extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Null until create assigns it; invokeSuspend relies on that assignment having happened.
    */
   public Object builder;
   public final int fleetId;

   public SetUserFleetId(int fleetId, Continuation completion) {
      super(2, completion);
      this.fleetId = fleetId;
   }

   @Override
   public final Continuation create(Object builder, Continuation completion) {
      SetUserFleetId lambda = new SetUserFleetId(this.fleetId, completion);
      lambda.builder = builder;
      return lambda;
   }

   @Override
   public final Object invoke(Object builder, Object completion) {
      SetUserFleetId lambda = (SetUserFleetId)this.create(builder, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      MutablePreferences preferences = (MutablePreferences)this.builder;
      Preferences.Key key = UserPropertyKeys.userFleetIdKey;
      // A later run with another fleetId replaces this value instead of adding to it.
      preferences.set(key, this.fleetId);
      return Unit.INSTANCE;
   }
}
