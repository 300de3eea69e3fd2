/*
 * Sets userRatedUsKey to true in a MutablePreferences. Unlike the other edit blocks it captures no
 * value, so create needs only the arity and continuation to build a copy, and the write is the
 * same on every run.
 */
package app.preferences;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

// Preferences edit block that marks that the user has rated the app.
public final class SetUserRatedUs extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object builder;

   @Override
   public final Continuation create(Object builder, Continuation completion) {
      // Passes arity 2 to match Function2; the public constructor leaves the arity up to the
      // caller.
      SetUserRatedUs lambda = new SetUserRatedUs(2, completion);
      lambda.builder = builder;
      return lambda;
   }

   @Override
   public final Object invoke(Object builder, Object completion) {
      SetUserRatedUs lambda = (SetUserRatedUs)this.create(builder, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      MutablePreferences preferences = (MutablePreferences)this.builder;
      Preferences.Key key = UserPropertyKeys.userRatedUsKey;
      // Always true; nothing here clears the flag.
      preferences.set(key, Boolean.TRUE);
      return Unit.INSTANCE;
   }

   public SetUserRatedUs(int arity, Continuation completion) {
      super(arity, completion);
   }
}
