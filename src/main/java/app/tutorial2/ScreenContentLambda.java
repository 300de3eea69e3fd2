/*
 * Stateless four-argument composable body shared through INSTANCE. It ignores scope, entry and
 * changed, and renders PreviewScreenKt.PreviewRoute with a null first argument and flags 0.
 */
package app.tutorial2;

import app.core.PreviewScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.Composer;

public final class ScreenContentLambda implements Function4 {
   public static final ScreenContentLambda INSTANCE = new ScreenContentLambda();

   @Override
   public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
      PreviewScreenKt.PreviewRoute(null, (Composer) composer, 0);
      return Unit.INSTANCE;
   }
}
