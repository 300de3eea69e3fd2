package app.ui.components2;

import app.ui.components.ComponentFactory;
import b1.ImageResourceHandle;
import D0.Composer;
import D0.ComposeUtils;
import g0.ProgressState;
import h0.ShapeStyle;
import o0.ShapeSpec;
import Zg.Unit;
import ph.Function0;
import ph.Function2;
import ui.compose.painter.Modifier2;

/**
 * Recomposition callback that replays a badge drawing call with its captured arguments.
 */
public final class ChipRenderer implements Function2 {
   public final Function0 painter;
   public final Modifier2 label;
   public final boolean enabled;
   public final ImageResourceHandle border;
   public final long elevation;
   public final Float width;
   public final ShapeStyle shape;
   public final ShapeSpec color;
   public final ProgressState textStyle;
   public final int changedFlags;
   public final int defaultFlags;

   public ChipRenderer(Function0 painter, Modifier2 label, boolean enabled, ImageResourceHandle border, long elevation, Float width, ShapeStyle shape, ShapeSpec color, ProgressState textStyle, int changedFlags, int defaultFlags) {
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
      // Bit 1 is forced into the changed flags before replaying.
      int changed = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
      Composer composer = (Composer)first;
      ((Integer)second).intValue();
      // Argument order must match drawBadge, with the composer and flags last.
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
      return Unit.INSTANCE;
   }
}
