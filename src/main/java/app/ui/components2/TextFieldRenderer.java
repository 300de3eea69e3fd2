/*
 * Replays one SubscriptionText.textField call from fourteen stored values when it is called as a
 * two-argument function of a Composer and an int. The constructor only stores its arguments.
 * invoke normalises two changed masks, setting bit 0 only in the first. The fourteen values are
 * then passed with the composer, both masks and the raw default mask, in constructor order.
 */
package app.ui.components2;

import app.ui.components.SubscriptionText;
import C1.FontWeightHolder;
import D0.Composer;
import D0.ComposeUtils;
import I1.KeyboardActions;
import I1.KeyboardOptions;
import Zg.Unit;
import kotlin.jvm.functions.Function1;
import ph.Function2;
import ui.compose.painter.Modifier2;
import x1.TextStyle;

public final class TextFieldRenderer implements Function2 {
   public final String text;
   public final Modifier2 modifier;
   public final long color;
   public final long fontSize;
   public final FontWeightHolder fontWeight;
   public final long letterSpacing;
   public final KeyboardActions keyboardActions;
   public final KeyboardOptions keyboardOptions;
   public final long lineHeight;
   public final int overflow;
   public final boolean softWrap;
   public final int maxLines;
   public final Function1 onValueChange;
   public final TextStyle textStyle;
   /**
    * First changed mask; bit 0 is forced on before normalisation.
    */
   public final int changedFlags;
   /**
    * Second changed mask, normalised as stored.
    */
   public final int changedFlags1;
   /**
    * Default-argument mask, forwarded untouched.
    */
   public final int defaultFlags;

   public TextFieldRenderer(String text, Modifier2 modifier, long color, long fontSize, FontWeightHolder fontWeight, long letterSpacing, KeyboardActions keyboardActions, KeyboardOptions keyboardOptions, long lineHeight, int overflow, boolean softWrap, int maxLines, Function1 onValueChange, TextStyle textStyle, int changedFlags, int changedFlags1, int defaultFlags) {
      this.text = text;
      this.modifier = modifier;
      this.color = color;
      this.fontSize = fontSize;
      this.fontWeight = fontWeight;
      this.letterSpacing = letterSpacing;
      this.keyboardActions = keyboardActions;
      this.keyboardOptions = keyboardOptions;
      this.lineHeight = lineHeight;
      this.overflow = overflow;
      this.softWrap = softWrap;
      this.maxLines = maxLines;
      this.onValueChange = onValueChange;
      this.textStyle = textStyle;
      this.changedFlags = changedFlags;
      this.changedFlags1 = changedFlags1;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // With a stored value of 2, the mask normalised is 3.
      int changed = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
      // No bit is forced into the second mask.
      int changed1 = ComposeUtils.updateChangedFlags(this.changedFlags1);
      Composer composer = (Composer)first;
      ((Integer)second).intValue();
      // Keeping keyboardActions before keyboardOptions matters, because the order has to match the
      // textField signature.
      SubscriptionText.textField(
         this.text,
         this.modifier,
         this.color,
         this.fontSize,
         this.fontWeight,
         this.letterSpacing,
         this.keyboardActions,
         this.keyboardOptions,
         this.lineHeight,
         this.overflow,
         this.softWrap,
         this.maxLines,
         this.onValueChange,
         this.textStyle,
         composer,
         changed,
         changed1,
         this.defaultFlags
      );
      // Always returns Unit after the text field call.
      return Unit.INSTANCE;
   }
}
