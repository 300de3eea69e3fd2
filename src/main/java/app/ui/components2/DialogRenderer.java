package app.ui.components2;

import app.render.ButtonSpec;
import app.ui.ColorValue;
import app.ui.components.ComponentFactory;
import C1.FontWeightHolder;
import c0.ButtonColors;
import D0.Composer;
import D0.ComposeUtils;
import g0.ProgressState;
import h0.ShapeStyle;
import o0.ShapeSpec;
import Zg.Unit;
import ph.ComposeLambda3;
import ph.Function0;
import ph.Function2;
import ui.compose.painter.Modifier2;

/**
 * Recomposition callback that replays a panel call with its captured arguments.
 */
public final class DialogRenderer implements Function2 {
   public final Function0 painter;
   public final Modifier2 modifier;
   public final boolean enabled;
   public final ProgressState progress;
   public final ButtonColors colors;
   public final ButtonSpec spec;
   public final ShapeStyle shape;
   public final boolean visible;
   public final String text;
   public final float alpha;
   public final boolean dismissOnClickOutside;
   public final boolean dismissOnBackPress;
   public final ColorValue color;
   public final ComposeLambda3 content;
   public final long textColor;
   public final FontWeightHolder fontWeight;
   public final ShapeSpec cornerShape;
   public final boolean animated;
   public final long borderColor;
   public final int kind;
   public final int changedFlags;
   public final int changedFlags1;
   public final int changedFlags2;
   public final int defaultFlags;

   public DialogRenderer(Function0 painter, Modifier2 modifier, boolean enabled, ProgressState progress, ButtonColors colors, ButtonSpec spec, ShapeStyle shape, boolean visible, String text, float alpha, boolean dismissOnClickOutside, boolean dismissOnBackPress, ColorValue color, ComposeLambda3 content, long textColor, FontWeightHolder fontWeight, ShapeSpec cornerShape, boolean animated, long borderColor, int kind, int changedFlags, int changedFlags1, int changedFlags2, int defaultFlags) {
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
      // Only the first of three flag words gets bit 1; the other two are only passed through
      // updateChangedFlags.
      int changed = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
      int changed1 = ComposeUtils.updateChangedFlags(this.changedFlags1);
      int changed2 = ComposeUtils.updateChangedFlags(this.changedFlags2);
      Composer composer = (Composer)first;
      ((Integer)second).intValue();
      // The argument order must match buildPanel exactly; several booleans and longs are adjacent,
      // so a swap would still compile.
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
      return Unit.INSTANCE;
   }
}
