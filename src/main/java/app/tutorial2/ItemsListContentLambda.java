/*
 * Renders one SelectableRow per string in a list and marks the row whose position equals
 * selectedIndex as selected. Each row's click action is an IndexedAction built from the selection
 * callback and the row's index. That action is remembered in the composition and rebuilt only when
 * the callback or the index changes. When the caller's flags say nothing changed and the composer
 * is skipping, the whole body is skipped.
 */
package app.tutorial2;

import app.ui.components.SelectableRow;
import kotlin.Unit;
import collections.CollectionIndexHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ComposerEmpty;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import selection.IndexedAction;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemsListContentLambda implements Function2 {
   public final List items;
   public final int selectedIndex;
   public final Function1 onItemSelected;

   public ItemsListContentLambda(List items, int selectedIndex, Function1 onItemSelected) {
      this.items = items;
      this.selectedIndex = selectedIndex;
      this.onItemSelected = onItemSelected;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      ComposerImpl skipping;
      // Low two bits equal to 2 together with a skipping composer mean the inputs are unchanged,
      // so the group is skipped instead of being emitted again.
      if ((((Number) p2).intValue() & 3) == 2 && (skipping = (ComposerImpl) composer).getSkipping()) {
         skipping.skipToGroupEnd();
      } else {
         int index = 0;
         for (Object element : this.items) {
            int next = index + 1;
            // An int counter that wrapped past Integer.MAX_VALUE would turn negative, so iteration
            // stops here rather than tagging rows with wrong indices.
            if (index < 0) {
               CollectionIndexHelper.throwIndexOverflow();
               throw null;
            }
            String item = (String) element;
            boolean selected = this.selectedIndex == index;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceableGroup(-1600716721);
            Function1 onItemSelected = this.onItemSelected;
            boolean changed = composerImpl.changedInstance(onItemSelected) | composerImpl.changed(index);
            // Reuse the remembered click action unless the callback or index changed
            Object remembered = composerImpl.rememberedValue();
            if (changed || remembered == ComposerEmpty.VALUE) {
               remembered = new IndexedAction(onItemSelected, index, 3);
               composerImpl.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composerImpl.endReplaceableGroup(false);
            SelectableRow.show(0, composerImpl, null, item, onClick, selected);
            index = next;
         }
      }

      return Unit.INSTANCE;
   }
}
