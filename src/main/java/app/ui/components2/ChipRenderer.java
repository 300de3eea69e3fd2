/*
 * Stores the arguments of one ComponentFactory.drawBadge call and replays them when called as a
 * two-argument function of a Composer and an int. The constructor fills the fields, and invoke
 * only rebuilds the changed mask before forwarding the nine stored values, the composer and both
 * flag ints to drawBadge.
 */
package app.ui.components2;

import app.ui.components.ComponentFactory;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.RoundedCornerShape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ChipRenderer implements Function2 {
   public final Function0 painter;
   public final Modifier label;
   public final boolean enabled;
   public final Painter border;
   public final long elevation;
   public final Float width;
   public final PaddingValues shape;
   public final RoundedCornerShape color;
   public final MutableInteractionSource textStyle;
   /**
    * Changed bitmask from the caller; bit 0 is set and the result goes through
    * RecomposeScopeImplKt.updateChangedFlags on every invoke.
    */
   public final int changedFlags;
   /**
    * Passed to drawBadge exactly as stored, with no normalisation.
    */
   public final int defaultFlags;

   public ChipRenderer(Function0 painter, Modifier label, boolean enabled, Painter border, long elevation, Float width, PaddingValues shape, RoundedCornerShape color, MutableInteractionSource textStyle, int changedFlags, int defaultFlags) {
      this.painter = painter;
      this.label = label;
      this.enabled = enabled;
      this.border = border;
      this.elevation = elevation;
      this.width = width;
      this.shape = shape;
      this.color = color;
      this.textStyle = textStyle;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // With changedFlags 4, the value normalised here is 4 | 1 = 5.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      Composer composer = (Composer)first;
      ((Integer)second).intValue();
      ComponentFactory.drawBadge(
         this.painter,
         this.label,
         this.enabled,
         this.border,
         this.elevation,
         this.width,
         this.shape,
         this.color,
         this.textStyle,
         composer,
         changed,
         this.defaultFlags
      );
      // The result of drawBadge is not kept; callers always get Unit.
      return Unit.INSTANCE;
   }
}
