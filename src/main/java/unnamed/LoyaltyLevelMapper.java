/*
 * Fills a lazy list scope with one item per LoyaltyLevel, keyed by its position. Each item's
 * content is a LoyaltyLevelContent wrapped in a ComposableLambda. That content carries its own
 * level plus the shared active level, progress, resolver, selected level and selection callback.
 */
package unnamed;

import kotlin.Unit;

import collections.CollectionIndexHelper;
import lambdas.ComposableLambda;
import lazylayout.LazyScope;
import lazylist.LazyItems;
import strings.StringResolver;

import java.util.List;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.loyalty.ActiveLevel;
import tormevan.rider.data.loyalty.LoyaltyLevel;

public final class LoyaltyLevelMapper implements Function1 {
   public final List list;
   public final ActiveLevel activeLevel;
   public final float progress;
   /**
    * Passed unchanged to every item's content, together with the other shared fields.
    */
   public final StringResolver onLevelClick;
   public final Integer selectedLevel;
   public final Function1 onLevelSelected;

   public LoyaltyLevelMapper(List list, ActiveLevel activeLevel, float progress, StringResolver onLevelClick, Integer selectedLevel, Function1 onLevelSelected) {
      this.list = list;
      this.activeLevel = activeLevel;
      this.progress = progress;
      this.onLevelClick = onLevelClick;
      this.selectedLevel = selectedLevel;
      this.onLevelSelected = onLevelSelected;
   }

   @Override
   public final Object invoke(Object p1) {
      LazyScope scope = (LazyScope) p1;
      int index = 0;
      for (Object element : this.list) {
         int next = index + 1;
         // Guards against the int counter wrapping negative on a list longer than
         // Integer.MAX_VALUE items.
         if (index < 0) {
            CollectionIndexHelper.throwIndexOverflow();
            throw null;
         }
         LoyaltyLevel level = (LoyaltyLevel) element;
         // Keys are list positions, so a level that moves to another position also gets a
         // different key.
         Integer key = index;
         LoyaltyLevelContent content = new LoyaltyLevelContent(level, this.activeLevel, this.progress, this.onLevelClick, this.selectedLevel, this.onLevelSelected);
         LazyItems.item(scope, key, new ComposableLambda(true, 1044667991, content), 2);
         index = next;
      }

      return Unit.INSTANCE;
   }
}
