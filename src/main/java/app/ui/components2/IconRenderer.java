/*
 * Stores the arguments of one ComponentFactory.drawProgress call and replays them when called as a
 * two-argument function of a Composer and an int. invoke normalises the changed mask and forwards
 * the nine stored values, the composer and the masks in constructor order.
 */
package app.ui.components2;

import app.ui.components.ComponentFactory;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class IconRenderer implements Function2 {
   public final Function0 painter;
   public final Modifier label;
   public final float alpha;
   public final long tint;
   public final long size;
   public final long padding;
   public final boolean enabled;
   public final int style;
   public final MutableInteractionSource shape;
   /**
    * Changed mask; bit 0 is set and the result is normalised on each invoke.
    */
   public final int flags;
   /**
    * Forwarded to drawProgress unmodified.
    */
   public final int defaultFlags;

   public IconRenderer(Function0 painter, Modifier label, float alpha, long tint, long size, long padding, boolean enabled, int style, MutableInteractionSource shape, int flags, int defaultFlags) {
      this.painter = painter;
      this.label = label;
      this.alpha = alpha;
      this.tint = tint;
      this.size = size;
      this.padding = padding;
      this.enabled = enabled;
      this.style = style;
      this.shape = shape;
      this.flags = flags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // A stored flags value of 0 is normalised as 1.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      Composer composer = (Composer)first;
      ((Integer)second).intValue();
      ComponentFactory.drawProgress(
         this.painter,
         this.label,
         this.alpha,
         this.tint,
         this.size,
         this.padding,
         this.enabled,
         this.style,
         this.shape,
         composer,
         changed,
         this.defaultFlags
      );
      // Unit is returned after drawProgress completes.
      return Unit.INSTANCE;
   }
}
