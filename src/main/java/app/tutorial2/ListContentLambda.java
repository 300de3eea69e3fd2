/*
 * Captures every argument of PreviewScreenKt.PreviewScaffold and calls the scaffold with those
 * values when invoked with a Composer. This lets the scaffold be passed around as a two-argument
 * function and run again on recomposition with the same inputs.
 */
package app.tutorial2;

import app.core.PreviewScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.ui.StringResolver;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListContentLambda implements Function2 {
   /**
    * All fields are final and set once in the constructor, so each recomposition replays exactly
    * the captured values.
    */
   public final StringResolver stringResolver;
   public final boolean enabled;
   public final List items;
   public final int index;
   public final int selectedIndex;
   public final Function1 onItemSelected;
   public final Function0 leadingAction;
   public final Function1 onTabChange;
   public final Function0 trailingAction;
   public final boolean isCompact;
   public final boolean isScrollable;
   public final boolean showIndicator;
   public final boolean showTabs;

   public ListContentLambda(StringResolver stringResolver, boolean enabled, List items, int index, int selectedIndex, Function1 onItemSelected, Function0 leadingAction, Function1 onTabChange, Function0 trailingAction, boolean isCompact, boolean isScrollable, boolean showIndicator, boolean showTabs, int defaults) {
      this.stringResolver = stringResolver;
      this.enabled = enabled;
      this.items = items;
      this.index = index;
      this.selectedIndex = selectedIndex;
      this.onItemSelected = onItemSelected;
      this.leadingAction = leadingAction;
      this.onTabChange = onTabChange;
      this.trailingAction = trailingAction;
      this.isCompact = isCompact;
      this.isScrollable = isScrollable;
      this.showIndicator = showIndicator;
      this.showTabs = showTabs;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The flags come from a fixed value rather than from the changed argument, so every call
      // hands the scaffold the same flags.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      // Arguments go out in the constructor's order, with the composer cast from the first invoke
      // argument.
      PreviewScreenKt.PreviewScaffold(this.stringResolver, this.enabled, this.items, this.index, this.selectedIndex, this.onItemSelected, this.leadingAction, this.onTabChange, this.trailingAction, this.isCompact, this.isScrollable, this.showIndicator, this.showTabs, (Composer) composer, flags);
      return Unit.INSTANCE;
   }
}
