/*
 * Stores the arguments of one SheetContent.render call and replays them when called as a
 * two-argument function of a Composer and an int. invoke normalises the changed mask and forwards
 * the ten stored values, the composer and both masks in constructor order.
 */
package app.ui.components2;

import D0.Composer;
import D0.ComposeUtils;
import L0.ComposableLambda;
import Zg.Unit;
import o0.ShapeSpec;
import ph.Function2;
import tormevan.core.ui.components.SheetContent;
import ui.compose.painter.Modifier2;

public final class SheetRenderer implements Function2 {
   public final Modifier2 modifier;
   public final ZoneRepository sheetState;
   public final float topPadding;
   public final float peekHeight;
   public final ShapeSpec shape;
   public final long containerColor;
   public final long contentColor;
   public final float tonalElevation;
   public final float shadowElevation;
   public final ComposableLambda content;
   /**
    * Changed mask; bit 0 is forced on before updateChangedFlags.
    */
   public final int changedFlags;
   /**
    * Forwarded to SheetContent.render unchanged.
    */
   public final int defaultFlags;

   public SheetRenderer(Modifier2 modifier, ZoneRepository sheetState, float topPadding, float peekHeight, ShapeSpec shape, long containerColor, long contentColor, float tonalElevation, float shadowElevation, ComposableLambda content, int changedFlags, int defaultFlags) {
      this.modifier = modifier;
      this.sheetState = sheetState;
      this.topPadding = topPadding;
      this.peekHeight = peekHeight;
      this.shape = shape;
      this.containerColor = containerColor;
      this.contentColor = contentColor;
      this.tonalElevation = tonalElevation;
      this.shadowElevation = shadowElevation;
      this.content = content;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // A stored changedFlags of 0 goes in as 1.
      int changed = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
      Composer composer = (Composer)first;
      ((Integer)second).intValue();
      SheetContent.render(
         this.modifier,
         this.sheetState,
         this.topPadding,
         this.peekHeight,
         this.shape,
         this.containerColor,
         this.contentColor,
         this.tonalElevation,
         this.shadowElevation,
         this.content,
         composer,
         changed,
         this.defaultFlags
      );
      // Unit is returned after render completes.
      return Unit.INSTANCE;
   }
}
