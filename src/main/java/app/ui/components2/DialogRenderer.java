/*
 * Replays one ComponentFactory.buildPanel call from twenty stored values and four flag ints when
 * it is called as a two-argument function of a Composer and an int. The call needs three changed
 * masks, so invoke normalises each of them separately before the call. Bit 0 is forced on only in
 * the first mask. The masks are then passed with the composer and the unmodified defaultFlags,
 * after the twenty values, in constructor order.
 */
package app.ui.components2;

import androidx.compose.material3.ButtonColors;
import androidx.compose.ui.graphics.Color;
import app.ui.components.ComponentFactory;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.shape.RoundedCornerShape;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class DialogRenderer implements Function2 {
   public final Function0 painter;
   public final Modifier modifier;
   public final boolean enabled;
   public final MutableInteractionSource progress;
   public final BorderStroke colors;
   public final ButtonColors spec;
   public final PaddingValues shape;
   public final boolean visible;
   public final String text;
   public final float alpha;
   public final boolean dismissOnClickOutside;
   public final boolean dismissOnBackPress;
   public final Color color;
   public final Function3 content;
   public final long textColor;
   public final FontWeight fontWeight;
   public final RoundedCornerShape cornerShape;
   public final boolean animated;
   public final long borderColor;
   public final int kind;
   /**
    * First changed mask, which covers the earliest parameters of buildPanel; only this mask gets
    * bit 0 set before normalisation.
    */
   public final int changedFlags;
   /**
    * Second changed mask; it is normalised as stored, with no bit forced on.
    */
   public final int changedFlags1;
   /**
    * Third changed mask, also normalised unchanged.
    */
   public final int changedFlags2;
   /**
    * Default-argument mask, forwarded raw as the final argument.
    */
   public final int defaultFlags;

   public DialogRenderer(Function0 painter, Modifier modifier, boolean enabled, MutableInteractionSource progress, BorderStroke colors, ButtonColors spec, PaddingValues shape, boolean visible, String text, float alpha, boolean dismissOnClickOutside, boolean dismissOnBackPress, Color color, Function3 content, long textColor, FontWeight fontWeight, RoundedCornerShape cornerShape, boolean animated, long borderColor, int kind, int changedFlags, int changedFlags1, int changedFlags2, int defaultFlags) {
      this.painter = painter;
      this.modifier = modifier;
      this.enabled = enabled;
      this.progress = progress;
      this.colors = colors;
      this.spec = spec;
      this.shape = shape;
      this.visible = visible;
      this.text = text;
      this.alpha = alpha;
      this.dismissOnClickOutside = dismissOnClickOutside;
      this.dismissOnBackPress = dismissOnBackPress;
      this.color = color;
      this.content = content;
      this.textColor = textColor;
      this.fontWeight = fontWeight;
      this.cornerShape = cornerShape;
      this.animated = animated;
      this.borderColor = borderColor;
      this.kind = kind;
      this.changedFlags = changedFlags;
      this.changedFlags1 = changedFlags1;
      this.changedFlags2 = changedFlags2;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // Setting bit 0 only in this mask: a stored 2 becomes 3 before updateChangedFlags, while
      // changedFlags1 and changedFlags2 go in as they are.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
      int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
      Composer composer = (Composer)first;
      ((Integer)second).intValue();
      // The argument order must match the constructor exactly; swapping two values of the same
      // type, such as the three booleans after enabled, would still compile.
      ComponentFactory.buildPanel(
         this.painter,
         this.modifier,
         this.enabled,
         this.progress,
         this.colors,
         this.spec,
         this.shape,
         this.visible,
         this.text,
         this.alpha,
         this.dismissOnClickOutside,
         this.dismissOnBackPress,
         this.color,
         this.content,
         this.textColor,
         this.fontWeight,
         this.cornerShape,
         this.animated,
         this.borderColor,
         this.kind,
         composer,
         changed,
         changed1,
         changed2,
         this.defaultFlags
      );
      // Always yields Unit.INSTANCE once buildPanel returns.
      return Unit.INSTANCE;
   }
}
