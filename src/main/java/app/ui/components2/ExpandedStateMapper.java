/*
 * Acts as one of two functions, chosen by the constructor that built it. In mode 0 it computes the
 * anchor positions of a sheet from a measured size and a maximum height, and then picks the value
 * to settle on. The result is returned as a pair. In mode 1 it renders PricingScreen with the
 * stored state and offset. In both modes the anchor state and offset come from the fields.
 */
package app.ui.components2;

import app.core.PricingScreen;
import app.functions.UnexpectedBranchException;
import app.pricing.PricingState;
import app.render.SheetValue;
import D0.Composer;
import D0.ComposeUtils;
import K1.ColorValue;
import K1.ContentSize;
import Zg.Pair2;
import Zg.Unit;
import java.util.LinkedHashMap;
import java.util.Map;
import ph.Function2;

public final class ExpandedStateMapper implements Function2 {
   /**
    * 0 selects the anchor calculation and any other value selects the pricing render; only the
    * constructors set it.
    */
   public final int mode;
   /**
    * Holds a ZoneRepository in mode 0 and a PricingState in mode 1, and invoke casts it to match.
    */
   public final Object anchorState;
   public final float offset;

   public ExpandedStateMapper(ZoneRepository anchorState, float offset) {
      this.mode = 0;
      this.anchorState = anchorState;
      this.offset = offset;
   }

   /**
    * The int parameter only tells this overload apart; its value is ignored.
    */
   public ExpandedStateMapper(PricingState anchorState, float offset, int unused) {
      this.mode = 1;
      this.anchorState = anchorState;
      this.offset = offset;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch(this.mode) {
      case 0: {
         ContentSize size = (ContentSize)first;
         // The maximum height is the float that ColorValue.h derives from the second argument.
         float maxHeight = ColorValue.h(((ColorValue)second).a);
         // The sheet height is the low 32 bits of the packed size, read as an int and widened to
         // float.
         float sheetHeight = (int)(size.a & 0xffffffffL);
         // A LinkedHashMap keeps the insertion order partially expanded, expanded, hidden for
         // whatever anchors are added.
         Map anchors = new LinkedHashMap<>();
         ZoneRepository sheetState = (ZoneRepository)this.anchorState;
         boolean skipPartiallyExpanded = sheetState.skipPartiallyExpanded;
         SheetValue partiallyExpanded = SheetValue.PartiallyExpanded;
         float offset = this.offset;
         if (!skipPartiallyExpanded) {
            // With maxHeight 800 and offset 300, this anchor sits at 500.
            anchors.put(partiallyExpanded, maxHeight - offset);
         }
         SheetValue expanded = SheetValue.Expanded;
         // When the sheet height equals the stored offset, no expanded anchor is added.
         if (sheetHeight != offset) {
            // Clamped at zero, so a 900-high sheet under an 800 maximum anchors at 0 instead of
            // -100.
            anchors.put(expanded, Math.max(maxHeight - sheetHeight, 0.0F));
         }
         boolean skipHiddenState = sheetState.skipHiddenState;
         SheetValue hidden = SheetValue.Hidden;
         if (!skipHiddenState) {
            anchors.put(hidden, maxHeight);
         }
         AnchorMap anchorMap = new AnchorMap(anchors);
         // The current value is read from the anchored state; any ordinal outside 0 to 2 throws
         // below.
         SheetValue current = (SheetValue)sheetState.anchoredState.h.getValue();
         SheetValue target;
         // Choose the target among the available anchors, in an order of preference that depends on the current value
         switch(current.ordinal()) {
         case 0:
            // From ordinal 0 only hidden is considered, and otherwise the value stays where it is.
            target = anchors.containsKey(hidden) ? hidden : current;
            break;
         case 1:
            if (anchors.containsKey(expanded)) {
               target = expanded;
            } else if (anchors.containsKey(partiallyExpanded)) {
               target = partiallyExpanded;
            } else if (anchors.containsKey(hidden)) {
               target = hidden;
            } else {
               target = current;
            }
            break;
         case 2:
            if (anchors.containsKey(partiallyExpanded)) {
               target = partiallyExpanded;
            } else if (anchors.containsKey(expanded)) {
               target = expanded;
            } else if (anchors.containsKey(hidden)) {
               target = hidden;
            } else {
               target = current;
            }
            break;
         default:
            throw new UnexpectedBranchException(0);
         }
         // The pair holds the wrapped anchors and the chosen target, which is the current value
         // when no preferred anchor exists.
         return new Pair2(anchorMap, target);
      }
      default: {
         Composer composer = (Composer)first;
         ((Integer)second).intValue();
         // The changed mask is built from the constant 1, so no stored flags take part in this
         // path.
         int changed = ComposeUtils.updateChangedFlags(1);
         PricingScreen.render((PricingState)this.anchorState, this.offset, composer, changed);
         return Unit.INSTANCE;
      }
      }
   }
}
