/*
 * Stores the int areaId under supportAreaIdForRentalFlowKey. The sharing and taxi support area
 * blocks each use their own key, so every flow keeps a separate area. invoke makes a bound copy
 * through create and runs its single write.
 */
package app.preferences;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

// Preferences edit block that stores the support area id for the rental flow.
public final class SetSupportAreaForRentalFlow extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object builder;
   public final int areaId;

   public SetSupportAreaForRentalFlow(int areaId, Continuation completion) {
      super(2, completion);
      this.areaId = areaId;
   }

   @Override
   public final Continuation create(Object builder, Continuation completion) {
      // For example, an instance built with areaId 7 yields a copy that also writes 7, bound to
      // the preferences object given here.
      SetSupportAreaForRentalFlow lambda = new SetSupportAreaForRentalFlow(this.areaId, completion);
      lambda.builder = builder;
      return lambda;
   }

   @Override
   public final Object invoke(Object builder, Object completion) {
      SetSupportAreaForRentalFlow lambda = (SetSupportAreaForRentalFlow)this.create(builder, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      MutablePreferences preferences = (MutablePreferences)this.builder;
      Preferences.Key key = UserPropertyKeys.supportAreaIdForRentalFlowKey;
      // Overwrites any earlier value under this key.
      preferences.set(key, this.areaId);
      return Unit.INSTANCE;
   }
}
