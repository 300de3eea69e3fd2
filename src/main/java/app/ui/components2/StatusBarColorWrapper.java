/*
 * Two-argument composable function with two modes. In mode 0 it renders ScrollEffect with the
 * stored flag. In any other mode it forwards the flag, the stored mask and the incoming int to
 * ApplyStatusBarColorKt.a and returns that call's result.
 */
package app.ui.components2;

import D0.Composer;
import D0.ComposeUtils;
import Zg.Unit;
import b6.ScrollEffect;
import io.intercom.android.sdk.utilities.ApplyStatusBarColorKt;
import ph.Function2;

public final class StatusBarColorWrapper implements Function2 {
   public final int mode;
   public final boolean enabled;
   public final int changedFlags;

   /**
    * The parameters arrive as enabled, changedFlags, mode, which differs from the field order.
    */
   public StatusBarColorWrapper(boolean enabled, int changedFlags, int mode) {
      this.mode = mode;
      this.enabled = enabled;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int currentMode = this.mode;
      Composer composer = (Composer)first;
      Integer changed = (Integer)second;
      switch(currentMode) {
      case 0:
         changed.intValue();
         // Mode 0 discards the incoming int and builds the mask from the stored flags with bit 0
         // set.
         ScrollEffect.render(this.enabled, composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1));
         return Unit.INSTANCE;
      default:
         // Auto-unboxing here throws NullPointerException if the second argument is null.
         int changedValue = changed;
         // Here the stored flags are passed raw and the incoming int is passed too, and the
         // callee's own result is returned instead of Unit.
         return ApplyStatusBarColorKt.a(this.enabled, this.changedFlags, composer, changedValue);
      }
   }
}
