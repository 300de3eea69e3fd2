/*
 * Captures the arguments of one SubscriptionText.richText call so that the call can be replayed
 * later as a two-argument function of a Composer and an int. The constructor only stores the
 * values. Each invoke rebuilds the changed bitmask, casts the composer and passes the thirteen
 * stored values to richText in the order the constructor received them, followed by the composer
 * and the flags.
 */
package app.ui.components2;

import app.ui.components.SubscriptionText;
import C1.FontWeightHolder;
import D0.Composer;
import D0.ComposeUtils;
import I1.KeyboardOptions;
import Zg.Unit;
import kotlin.jvm.functions.Function1;
import ph.Function2;
import ui.compose.painter.Modifier2;
import x1.AnnotatedText;
import x1.TextStyle;

public final class ButtonRenderer implements Function2 {
   public final AnnotatedText text;
   public final Modifier2 modifier;
   public final long color;
   public final long fontSize;
   public final FontWeightHolder fontWeight;
   public final long letterSpacing;
   public final KeyboardOptions keyboardOptions;
   public final long lineHeight;
   public final int overflow;
   public final boolean softWrap;
   public final int maxLines;
   public final Function1 onClick;
   public final TextStyle shape;
   /**
    * Changed bitmask from the caller; invoke sets its lowest bit and then passes it through
    * ComposeUtils.updateChangedFlags.
    */
   public final int changedFlags;
   public final int defaultFlags;

   public ButtonRenderer(AnnotatedText text, Modifier2 modifier, long color, long fontSize, FontWeightHolder fontWeight, long letterSpacing, KeyboardOptions keyboardOptions, long lineHeight, int overflow, boolean softWrap, int maxLines, Function1 onClick, TextStyle shape, int changedFlags, int defaultFlags) {
      this.text = text;
      this.modifier = modifier;
      this.color = color;
      this.fontSize = fontSize;
      this.fontWeight = fontWeight;
      this.letterSpacing = letterSpacing;
      this.keyboardOptions = keyboardOptions;
      this.lineHeight = lineHeight;
      this.overflow = overflow;
      this.softWrap = softWrap;
      this.maxLines = maxLines;
      this.onClick = onClick;
      this.shape = shape;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // Bit 0 is always forced on, so a stored changedFlags of 0 reaches updateChangedFlags as 1.
      int changed = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
      Composer composer = (Composer)first;
      ((Integer)second).intValue();
      SubscriptionText.richText(
         this.text,
         this.modifier,
         this.color,
         this.fontSize,
         this.fontWeight,
         this.letterSpacing,
         this.keyboardOptions,
         this.lineHeight,
         this.overflow,
         this.softWrap,
         this.maxLines,
         this.onClick,
         this.shape,
         composer,
         changed,
         this.defaultFlags
      );
      // Unit.INSTANCE is returned only after richText returns normally.
      return Unit.INSTANCE;
   }
}
