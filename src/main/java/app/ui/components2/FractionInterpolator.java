/*
 * Easing curve that, in mode 0, runs 25 times faster and clamps at 1, so a fraction of 0.02 gives
 * 0.5 and 0.04 or more gives 1; in every other mode it returns the fraction unchanged.
 */
package app.ui.components2;

import androidx.compose.animation.core.Easing;

public final class FractionInterpolator implements Easing {
   public final int mode;

   public FractionInterpolator(int mode) {
      this.mode = mode;
   }

   @Override
   public final float transform(float fraction) {
      switch(this.mode) {
      case 0:
         return Math.min(fraction * 25.0F, 1.0F);
      default:
         return fraction;
      }
   }
}
