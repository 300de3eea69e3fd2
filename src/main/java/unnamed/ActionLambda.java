/*
 * Captures the arguments of LoyaltyScreenKt.LoyaltyInfoMessage and replays them when invoked with
 * a Composer, so the message can be re-rendered on recomposition.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ActionLambda implements Function2 {
   public final String title;
   public final String subtitle;
   public final boolean enabled;
   public final int iconResId;
   public final int changed;
   public final int defaults;

   public ActionLambda(int iconResId, String title, String subtitle, int changed, int defaults, boolean enabled) {
      this.title = title;
      this.subtitle = subtitle;
      this.enabled = enabled;
      this.iconResId = iconResId;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      // Bit 0 is set on the stored changed value before conversion, while defaults is passed
      // through unchanged, so the call receives the same default mask as the original.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      LoyaltyScreenKt.LoyaltyInfoMessage(this.title, this.subtitle, this.enabled, this.iconResId,
              composer, flags,
              this.defaults);
      return Unit.INSTANCE;
   }
}
