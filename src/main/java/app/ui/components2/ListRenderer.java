/*
 * Replays one RideRequestNavigation.PagerWithIndicator call from eighteen stored values when it is
 * called as a two-argument function of a Composer and an int. The constructor only copies its
 * arguments. invoke normalises two changed masks, forcing bit 0 only in the first, and passes the
 * eighteen values, the composer, both masks and the raw default mask in constructor order.
 */
package app.ui.components2;

import app.ui.components.RideRequestNavigation;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.PaddingValues;
import kotlin.Unit;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;

public final class ListRenderer implements Function2 {
   public final Modifier modifier;
   public final Function1 itemLabel;
   /**
    * Kept as a plain Object; no type check happens here, and it is handed on as is.
    */
   public final Object selectedItem;
   /**
    * The list reference is stored and forwarded, and this class never reads it.
    */
   public final List items;
   public final Function1 onItemSelected;
   public final Function1 itemContent;
   public final Alignment scrollState;
   public final PaddingValues shape;
   public final int pageSpacing;
   public final boolean userScrollEnabled;
   public final int visiblePageCount;
   public final boolean reverseLayout;
   public final FontWeight fontWeight;
   public final long selectedColor;
   public final long unselectedColor;
   public final long indicatorSize;
   public final boolean showIndicator;
   public final Function1 onPageChanged;
   /**
    * First changed mask, covering the earlier parameters; bit 0 is set before normalisation.
    */
   public final int changedFlags;
   /**
    * Second changed mask, normalised without modification.
    */
   public final int changedFlags1;
   /**
    * Default-argument mask, passed through raw.
    */
   public final int defaultFlags;

   public ListRenderer(Modifier modifier, Function1 itemLabel, Object selectedItem, List items, Function1 onItemSelected, Function1 itemContent, Alignment scrollState, PaddingValues shape, int pageSpacing, boolean userScrollEnabled, int visiblePageCount, boolean reverseLayout, FontWeight fontWeight, long selectedColor, long unselectedColor, long indicatorSize, boolean showIndicator, Function1 onPageChanged, int changedFlags, int changedFlags1, int defaultFlags) {
      this.modifier = modifier;
      this.itemLabel = itemLabel;
      this.selectedItem = selectedItem;
      this.items = items;
      this.onItemSelected = onItemSelected;
      this.itemContent = itemContent;
      this.scrollState = scrollState;
      this.shape = shape;
      this.pageSpacing = pageSpacing;
      this.userScrollEnabled = userScrollEnabled;
      this.visiblePageCount = visiblePageCount;
      this.reverseLayout = reverseLayout;
      this.fontWeight = fontWeight;
      this.selectedColor = selectedColor;
      this.unselectedColor = unselectedColor;
      this.indicatorSize = indicatorSize;
      this.showIndicator = showIndicator;
      this.onPageChanged = onPageChanged;
      this.changedFlags = changedFlags;
      this.changedFlags1 = changedFlags1;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // A stored changedFlags of 8 becomes 9 before updateChangedFlags.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      // The second mask gets no forced bit, so a stored 0 stays 0 going in.
      int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
      Composer composer = (Composer)first;
      ((Integer)second).intValue();
      // The argument order must mirror the constructor; several neighbouring parameters share
      // types, such as the three long colour and size values, so a swap would compile without
      // error.
      RideRequestNavigation.PagerWithIndicator(
         this.modifier,
         this.itemLabel,
         this.selectedItem,
         this.items,
         this.onItemSelected,
         this.itemContent,
         this.scrollState,
         this.shape,
         this.pageSpacing,
         this.userScrollEnabled,
         this.visiblePageCount,
         this.reverseLayout,
         this.fontWeight,
         this.selectedColor,
         this.unselectedColor,
         this.indicatorSize,
         this.showIndicator,
         this.onPageChanged,
         composer,
         changed,
         changed1,
         this.defaultFlags
      );
      // Always Unit once the pager call returns.
      return Unit.INSTANCE;
   }
}
