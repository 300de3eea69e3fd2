package app.ui.components2;

import app.render.ButtonSpec;
import app.ui.components.ComponentFactory;
import C1.FontWeightHolder;
import D0.Composer;
import D0.ComposeUtils;
import g0.ProgressState;
import h0.ShapeStyle;
import Zg.Unit;
import ph.Function0;
import ph.Function2;
import ui.compose.painter.Modifier2;

/**
 * Recomposition callback that replays a labeled button call with its captured arguments.
 */
public final class FieldRenderer implements Function2 {
   public final Function0 painter;
   public final Modifier2 label;
   public final ProgressState icon;
   public final boolean enabled;
   public final ButtonSpec state;
   public final ShapeStyle shape;
   public final boolean visible;
   public final long duration;
   public final String text;
   public final long color;
   public final long textColor;
   public final FontWeightHolder padding;
   public final int maxLines;
   public final float weight;
   public final int changedFlags;
   public final int defaultFlags;
   public final int extraFlags;

   public FieldRenderer(Function0 painter, Modifier2 label, boolean enabled, ProgressState icon, ButtonSpec state, ShapeStyle shape, boolean visible, long duration, String text, long color, long textColor, FontWeightHolder padding, int maxLines, float weight, int changedFlags, int defaultFlags, int extraFlags) {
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
      int changed = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
      // The field named defaultFlags is used here as the second changed-flags word, and extraFlags
      // as the default flags.
      int changed1 = ComposeUtils.updateChangedFlags(this.defaultFlags);
      Composer composer = (Composer)first;
      ((Integer)second).intValue();
      // Argument order must match drawLabeledButton, with the composer and flags last.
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
      return Unit.INSTANCE;
   }
}
