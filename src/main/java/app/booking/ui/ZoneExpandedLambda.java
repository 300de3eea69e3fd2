/*
 * Reports a single Int to $onResult when the coroutine runs. If the sheet's current value is
 * Expanded, the value reported is the one held in $expandState; for any other sheet value it is
 * $fallbackValue. Both values are read at run time, not when the lambda is created. Example: with
 * expandState at 3 and a fallback of 0, an expanded sheet reports 3 and a hidden or partially
 * expanded one reports 0. create copies all four captures, so each run reads the same state
 * objects.
 */
package app.booking.ui;

import androidx.compose.material3.SheetValue;

import tormevan.core.ui.components.RentSheetState;

import kotlin.jvm.functions.Function1;

public final class ZoneExpandedLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

   public final Function1 $onResult;
   public final RentSheetState $sheetState;
   public final int $fallbackValue;
   /**
    * Mutable state that is read only, never written, and only when the sheet is Expanded.
    */
   public final androidx.compose.runtime.MutableIntState $expandState;

   public ZoneExpandedLambda(Function1 onResult, RentSheetState sheetState, int fallbackValue, androidx.compose.runtime.MutableIntState expandState, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.$onResult = onResult;
      this.$sheetState = sheetState;
      this.$fallbackValue = fallbackValue;
      this.$expandState = expandState;
   }

   public final kotlin.coroutines.Continuation create(Object $this$invokeSuspend, kotlin.coroutines.Continuation $completion) {
      return new ZoneExpandedLambda(this.$onResult, this.$sheetState, this.$fallbackValue, this.$expandState, $completion);
   }

   public final Object invoke(Object scope, Object completion) {
      // The body never suspends, so running invokeSuspend synchronously and returning Unit is
      // enough.
      ZoneExpandedLambda lambda = (ZoneExpandedLambda)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object $result) {
      kotlin.ResultKt.throwOnFailure($result);
      int value = this.$sheetState.getCurrentValue() == SheetValue.Expanded ? ((androidx.compose.runtime.MutableIntState)this.$expandState).getIntValue() : this.$fallbackValue;
      this.$onResult.invoke(new Integer(value));
      return kotlin.Unit.INSTANCE;
   }
}
