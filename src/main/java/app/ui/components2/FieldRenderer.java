/*
 * Holds the arguments of one ComponentFactory.drawLabeledButton call and replays them as a
 * two-argument function of a Composer and an int. The constructor stores fourteen values and three
 * flag ints. The constructor's parameter order differs from the field declaration order, with
 * enabled before icon, but the forwarding follows the constructor. invoke normalises two of the
 * flag ints as changed masks and passes the third raw.
 */
package app.ui.components2;

import androidx.compose.material3.ButtonColors;
import app.ui.components.ComponentFactory;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class FieldRenderer implements Function2 {
   public final Function0 painter;
   public final Modifier label;
   public final MutableInteractionSource icon;
   public final boolean enabled;
   public final ButtonColors state;
   public final PaddingValues shape;
   public final boolean visible;
   public final long duration;
   public final String text;
   public final long color;
   public final long textColor;
   public final FontWeight padding;
   public final int maxLines;
   public final float weight;
   /**
    * Primary changed mask; bit 0 is set before normalisation.
    */
   public final int changedFlags;
   /**
    * Despite its name, invoke normalises this as the second changed mask, with no bit forced on.
    */
   public final int defaultFlags;
   /**
    * Passed to drawLabeledButton untouched, as the last argument.
    */
   public final int extraFlags;

   public FieldRenderer(Function0 painter, Modifier label, boolean enabled, MutableInteractionSource icon, ButtonColors state, PaddingValues shape, boolean visible, long duration, String text, long color, long textColor, FontWeight padding, int maxLines, float weight, int changedFlags, int defaultFlags, int extraFlags) {
      this.painter = painter;
      this.label = label;
      this.enabled = enabled;
      this.icon = icon;
      this.state = state;
      this.shape = shape;
      this.visible = visible;
      this.duration = duration;
      this.text = text;
      this.color = color;
      this.textColor = textColor;
      this.padding = padding;
      this.maxLines = maxLines;
      this.weight = weight;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
      this.extraFlags = extraFlags;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // A stored changedFlags of 6 becomes 7 here before updateChangedFlags.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      // Here the stored defaultFlags value is used as the second changed mask.
      int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
      Composer composer = (Composer)first;
      ((Integer)second).intValue();
      ComponentFactory.drawLabeledButton(
         this.painter,
         this.label,
         this.enabled,
         this.icon,
         this.state,
         this.shape,
         this.visible,
         this.duration,
         this.text,
         this.color,
         this.textColor,
         this.padding,
         this.maxLines,
         this.weight,
         composer,
         changed,
         changed1,
         this.extraFlags
      );
      // The result is always Unit.
      return Unit.INSTANCE;
   }
}
