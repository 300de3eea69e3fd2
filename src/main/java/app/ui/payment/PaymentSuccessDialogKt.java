/*
 * Shows a payment success alert titled by a translation key built from the payment type, and turns
 * a Play services Task into a suspending call.
 */
package app.ui.payment;

import java.util.Locale;

import kotlinx.coroutines.CancellableContinuationImpl;
import app.ui.components.AlertDialog;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import app.webpayment.PaymentSuccessDialogRestart;
import kotlin.jvm.functions.Function0;
import listeners.CancellationHandlerImpl;
import executor.DirectExecutor;
import app.ui.util.SystemBarsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import com.google.android.gms.tasks.Task;
import app.ui.StringResolver;

public abstract class PaymentSuccessDialogKt {

   public static final int $stable = 0;

   public static final void showPaymentSuccess(StringResolver resolver, String paymentType, Function0 onClose, Composer composer, int changed) {
      ComposerImpl $composer = (ComposerImpl) composer;
      $composer.startRestartGroup(658904121);
      // Each parameter adds the higher of two flags when it changed: resolver 4/2, paymentType
      // 32/16, onClose 256/128; changed 0 with nothing changed sums to 146, matching the mask, so
      // composition is skipped.
      int $dirty = changed | ($composer.changedInstance(resolver) ? 4 : 2) | ($composer.changed(paymentType) ? 32 : 16) | ($composer.changedInstance(onClose) ? 256 : 128);
      // Otherwise paymentType CARD yields the key card.payment.success, and the close.button label
      // is passed beside onClose.
      if (($dirty & 0x93) == 146 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         // The payment type is part of a translation key, so it is lowercased independently of the device locale
         AlertDialog.show(null, "😎", null,
               SystemBarsKt.resolveString(resolver, paymentType.toLowerCase(Locale.ROOT).concat(".payment.success"), $composer), 0L, null, 0L, null,
               null, null, SystemBarsKt.resolveString(resolver, "close.button", $composer), onClose, 0L, false, false, null, null, null, null, null,
               null, 0L, null, $composer, 48, $dirty >> 3 & 0x70, 0, 8385525);
      }
      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new PaymentSuccessDialogRestart(resolver, paymentType, onClose, changed, 2));
      }
   }

   // Suspends until the task completes; a task that is already complete yields its outcome at once
   public static Object await(Task task, Continuation continuation) {
      // A completed task gives its result directly, or throws its error or cancellation.
      if (task.isComplete()) {
         // The error is checked before the cancelled flag, so a task with an exception rethrows it
         // as is, even a checked one.
         Exception e = task.getException();
         if (e != null) {
            PaymentSuccessDialogKt.<RuntimeException>throwUnchecked(e);
         }
         if (task.isCanceled()) {
            throw new java.util.concurrent.CancellationException("Task " + task + " was cancelled normally.");
         }
         return task.getResult();
      }
      // Incomplete tasks suspend: the continuation is made cancellable and handed to a completion
      // listener run through DirectExecutor.
      CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
      cancellable.initCancellability();
      task.addOnCompleteListener(DirectExecutor.INSTANCE, new CancellationHandlerImpl(cancellable, 0));
      return cancellable.getResult();
   }

   /**
    * The cast to T is erased, so the original Throwable is thrown unchanged while the compiler
    * sees no checked exception.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> void throwUnchecked(Throwable t) throws T {
      throw (T) t;
   }
}
