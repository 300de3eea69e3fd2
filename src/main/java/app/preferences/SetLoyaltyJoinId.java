/*
 * Stores the int joinId under loyaltyJoinIdKey in a MutablePreferences. invoke hands the
 * preferences object to create, which makes a new instance carrying the same joinId, then runs
 * that copy's invokeSuspend; the instance that received the call is never changed.
 */
package app.preferences;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

// Preferences edit block that stores the loyalty join id for the level finished dialog.
public final class SetLoyaltyJoinId extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object builder;
   public final int joinId;

   public SetLoyaltyJoinId(int joinId, Continuation completion) {
      // Arity 2 matches the Function2 contract: the preferences object plus the continuation.
      super(2, completion);
      this.joinId = joinId;
   }

   @Override
   public final Continuation create(Object builder, Continuation completion) {
      SetLoyaltyJoinId lambda = new SetLoyaltyJoinId(this.joinId, completion);
      lambda.builder = builder;
      return lambda;
   }

   @Override
   public final Object invoke(Object builder, Object completion) {
      SetLoyaltyJoinId lambda = (SetLoyaltyJoinId)this.create(builder, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      MutablePreferences preferences = (MutablePreferences)this.builder;
      Preferences.Key key = UserPropertyKeys.loyaltyJoinIdKey;
      // The int is boxed to an Integer here, so this key holds an Integer value.
      preferences.set(key, this.joinId);
      return Unit.INSTANCE;
   }
}
