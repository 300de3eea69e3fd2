/*
 * Renders one of nine composables chosen by a fixed kind number, and each of them receives the
 * same captured callback and boolean. The caller builds the instance with a kind. Each later
 * invoke casts its first argument to the render context, ignores the second, draws the chosen
 * composable and returns Done.INSTANCE.
 */
package app.checkout;

import base.Done;

import callbacks.Action0;
import callbacks.Action2;

import app.ui.components.QuadeDorComposablesKt;

import app.core.CvcScreensKt;
import app.core.PhotoCaptureComposablesKt;
import core.SimpleScreensKt;

import drawing.ChangeFlags;
import drawing.RenderContext;

import payment.PaymentFormScreensKt;

/** Composable lambda whose body is picked by {@code kind}; every body gets a callback and a flag. */
public final class DispatchFunction implements Action2 {
   /**
    * Selects the branch in invoke. Values 0 through 7 map to their own composables, and every
    * other value, negative ones included, falls to the payment form.
    */
   public final int kind;
   public final Action0 continuation;
   public final boolean flag;

   /**
    * Takes the callback before the flag. The constructor below takes them in the opposite order
    * but fills the same fields.
    */
   public DispatchFunction(final Action0 continuation, final boolean flag, int flags, int kind) {
      this.kind = kind;
      this.continuation = continuation;
      this.flag = flag;
   }

   @Override
   public Object invoke(Object first, Object second) {
      RenderContext context = (RenderContext) first;
      switch (kind) {
         case 0:
            RideScreens.showBackButton(ChangeFlags.update(1), context, continuation, flag);
            return Done.INSTANCE;
         case 1:
            QuadeDorComposablesKt.ActionButton(ChangeFlags.update(1), context, continuation, flag);
            return Done.INSTANCE;
         case 2:
            QuadeDorComposablesKt.ShutterButton(ChangeFlags.update(1), context, continuation, flag);
            return Done.INSTANCE;
         case 3:
            PhotoCaptureComposablesKt.IconToggleButton(ChangeFlags.update(1), context, continuation, flag);
            return Done.INSTANCE;
         case 4:
            PhotoCaptureComposablesKt.ActionOverlay(ChangeFlags.update(1), context, continuation, flag);
            return Done.INSTANCE;
         case 5:
            CvcScreensKt.ConfirmCvcScreen(ChangeFlags.update(1), context, continuation, flag);
            return Done.INSTANCE;
         case 6:
            CvcScreensKt.ConfirmActionRow(ChangeFlags.update(1), context, continuation, flag);
            return Done.INSTANCE;
         case 7:
            SimpleScreensKt.SimpleScreen(ChangeFlags.update(1), context, continuation, flag);
            return Done.INSTANCE;
         default:
            // The default branch is the only one that passes update(7) instead of update(1), and
            // it also catches any kind above 7.
            PaymentFormScreensKt.PaymentForm(ChangeFlags.update(7), context, continuation, flag);
            return Done.INSTANCE;
      }
   }

   public DispatchFunction(final boolean flag, final Action0 continuation, int flags, int kind) {
      this.kind = kind;
      this.flag = flag;
      this.continuation = continuation;
   }
}
