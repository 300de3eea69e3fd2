/*
 * Writes one String, the screen value captured at construction, into a MutablePreferences under
 * deepLinkScreenKey. The coroutine runtime reaches it through invoke, which calls create to get a
 * fresh instance bound to the preferences object and then runs invokeSuspend on that instance
 * once.
 */
package app.preferences;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.MutablePreferences;

// Preferences edit block that stores the screen requested by a deep link.
public final class SetDeepLinkScreen extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Holds the MutablePreferences for this run and is set only by create, so invokeSuspend on an
    * instance made directly by the constructor has nothing to write into.
    */
   public Object builder;
   public final String screen;

   public SetDeepLinkScreen(String screen, Continuation completion) {
      super(2, completion);
      this.screen = screen;
   }

   @Override
   public final Continuation create(Object builder, Continuation completion) {
      SetDeepLinkScreen lambda = new SetDeepLinkScreen(this.screen, completion);
      lambda.builder = builder;
      return lambda;
   }

   @Override
   public final Object invoke(Object builder, Object completion) {
      SetDeepLinkScreen lambda = (SetDeepLinkScreen)this.create(builder, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      MutablePreferences preferences = (MutablePreferences)this.builder;
      preferences.set(UserPropertyKeys.deepLinkScreenKey, this.screen);
      return Unit.INSTANCE;
   }
}
