/*
 * Holds one set of arguments for either of two composable screens, and when called with a Composer
 * it renders the chosen screen. The kind field is fixed by whichever constructor runs, and it
 * picks the branch in invoke: kind 0 calls PreviewScreenKt.PreviewContent, and any other kind
 * calls RegistrationScreen.LoginContent. Two fields hold values of different types depending on
 * the branch, so each constructor stores only what its own branch later casts back.
 */
package app.tutorial2;

import app.core.PreviewScreenKt;
import app.core.RegistrationScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.app.RiderSettings;

public final class DispatchLambda implements Function2 {
   public final int kind;
   public final int index;
   public final String title;
   public final String subtitle;
   public final Function1 onSelected;
   public final boolean enabled;
   public final boolean visible;
   /**
    * Holds a String tag for kind 0 and a RiderSettings for kind 1; invoke casts it to match the
    * branch.
    */
   public final Object settingsOrTag;
   public final Function1 onClick;
   public final boolean showBadge;
   /**
    * Holds a List of items for kind 0 and a Function1 callback for kind 1.
    */
   public final Object listOrCallback;
   public final int count;

   /**
    * Builds a kind 1 instance, which invoke routes to LoginContent.
    */
   public DispatchLambda(int index, String title, String subtitle, Function1 onSelected, boolean enabled, boolean visible, RiderSettings settings, Function1 onClick, boolean showBadge, Function1 callback, int count) {
      this.kind = 1;
      this.index = index;
      this.title = title;
      this.subtitle = subtitle;
      this.onSelected = onSelected;
      this.enabled = enabled;
      this.visible = visible;
      this.settingsOrTag = settings;
      this.onClick = onClick;
      this.showBadge = showBadge;
      this.listOrCallback = callback;
      this.count = count;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // The second argument is not read; the login branch derives its changed flags from count,
      // while the preview branch uses a fixed value.
      int kind = this.kind;
      Composer composer = (Composer) p1;
      switch (kind) {
         case 0:
            {
               int flags = RecomposeScopeImplKt.updateChangedFlags(7);
               PreviewScreenKt.PreviewContent(this.title, this.subtitle, this.enabled, this.visible, (List) this.listOrCallback, (String) this.settingsOrTag, this.index, this.onSelected, this.count, this.onClick, this.showBadge, composer, flags);
               return Unit.INSTANCE;
            }
         default:
            {
               int flags = RecomposeScopeImplKt.updateChangedFlags(this.count | 1);
               RegistrationScreen.LoginContent(this.index, this.title, this.subtitle, this.onSelected, this.enabled, this.visible, (RiderSettings) this.settingsOrTag, this.onClick, this.showBadge, (Function1) this.listOrCallback, composer, flags);
               return Unit.INSTANCE;
            }
      }
   }

   /**
    * Builds a kind 0 instance for PreviewContent, storing the tag in settingsOrTag and the items
    * list in listOrCallback.
    */
   public DispatchLambda(String title, String subtitle, boolean enabled, boolean visible, List items, String tag, int index, Function1 onSelected, int count, Function1 onClick, boolean showBadge, int defaults) {
      this.kind = 0;
      this.title = title;
      this.subtitle = subtitle;
      this.enabled = enabled;
      this.visible = visible;
      this.listOrCallback = items;
      this.settingsOrTag = tag;
      this.index = index;
      this.onSelected = onSelected;
      this.count = count;
      this.onClick = onClick;
      this.showBadge = showBadge;
   }
}
