/*
 * Resolves a PaymentResult to a string during composition by reading the current Android Context
 * from LocalContext through the composer and passing it to the result's resolve method.
 */
package app.ui.payment;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import payments.PaymentResult;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocal;

public abstract class ContextLabelKt {

   public static final int $stable = 0;

   public static final String resolveLabel(PaymentResult $this$resolveLabel, Composer $composer) {
      CompositionLocal localContext = AndroidCompositionLocals_androidKt.LocalContext;
      return $this$resolveLabel.resolve((Context) ((ComposerImpl) $composer).consume(localContext));
   }
}
