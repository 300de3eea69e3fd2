/*
 * Combines a boundary finder built on two abstract stepping functions with two composables: one
 * forwards to the Stripe bottom sheet layout, the other shows the logout confirmation dialog. All
 * four SegmentFinder methods derive from next and previous, with -1 meaning no boundary in that
 * direction. The logout dialog resolves its view model, reads its translations as state, resolves
 * three strings and remembers three callbacks bound to that view model before calling
 * AlertDialog.show.
 */
package app.ui.payment;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.android.selection.SegmentFinder;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState;

import app.compat.calls.Effects;
import app.compat.calls.LocalViewModelStoreOwner;
import app.compat.calls.ModalBottomSheet;
import app.profile.LogoutDialogRestart;
import app.ui.components.AlertDialog;
import app.ui.components.StateCollector;
import app.ui.util.SystemBarsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import app.profile.LogoutDialogAction;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetLayoutKt;
import app.startride.session.StartRideSessionViewModel;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetLayoutInfo;
import sheet.SheetBindings;
import sheet.SheetContentLambda;
import sheet.SheetStateEffect;
import app.theme2.Palette;
import app.ui.StringResolver;
import kotlin.Unit;

public abstract class LogoutConfirmation implements SegmentFinder {

   /**
    * Returns the boundary after index, or -1 when there is none; the boundary queries below are
    * built from it.
    */
   public abstract int next(int index);

   public abstract int previous(int index);

   // Only returns a boundary that has a further one beyond it
   @Override
	public int nextStartBoundary(int index) {
      int next = this.next(index);
      // With boundaries 0, 5, 10: next(3) is 5 and next(5) is 10, so 5 is returned; next(7) is 10
      // but next(10) is -1, so -1 is returned.
      if(next==-1) {
         return -1;
      } else {
         return this.next(next)==-1?-1:next;
      }
   }

   /**
    * previous(index) counts only if another boundary lies before it: with 0, 5, 10, index 7 gives
    * 5, while index 3 gives -1 because previous(0) is -1.
    */
   @Override
	public int previousEndBoundary(int index) {
      int previous = this.previous(index);
      if(previous==-1) {
         return -1;
      } else {
         return this.previous(previous)==-1?-1:previous;
      }
   }

   /**
    * Start queries backwards and end queries forwards pass straight through, with no second
    * lookup.
    */
   @Override
	public int previousStartBoundary(int index) {
      return this.previous(index);
   }

   @Override
	public int nextEndBoundary(int index) {
      return this.next(index);
   }

	public static final void showActionButton(StripeBottomSheetState controller, StripeBottomSheetLayoutInfo layoutInfo, Function0 action, ComposableLambda content, Composer composer, int changed) {
      // The served Stripe bottom sheet layout that this copies: the sheet state, the layout
      // info, the default modifier, the dismiss action and the content, with its own restart.
      StripeBottomSheetLayoutKt.StripeBottomSheetLayout(controller, layoutInfo, Modifier.Companion, action, (Function2) content, composer, changed, 0);
   }

	public static final void showLogoutDialog(StartRideSessionViewModel viewModel, String message, Composer composer, int changed) {
      ComposerImpl $composer = (ComposerImpl)composer;
      $composer.startRestartGroup(1322876400);
      StartRideSessionViewModel resolvedViewModel;
      // The view model's flag slot is forced to 2, so skipping depends on message and the 1 bit of
      // changed: changed 0 with an unchanged message gives 0|2|16, which is 18, and the body is
      // skipped; a changed message gives 0|2|32, masked to 2, so it runs.
      if(((changed | 2 | ($composer.changed(message) ? 32 : 16)) & 0x13)==18 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
         resolvedViewModel = viewModel;
      } else {
         $composer.startDefaults();
         // With the 1 bit set and valid defaults the caller's view model is kept; otherwise the
         // argument is ignored and one is fetched from the current ViewModelStoreOwner.
         if((changed & 1)!=0 && !$composer.getDefaultsInvalid()) {
            $composer.skipToGroupEnd();
            resolvedViewModel = viewModel;
         } else {
            $composer.startReplaceableGroup(1890788296);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent($composer);
            if(owner==null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            ViewModelProvider.Factory factory = ViewModelKeyFactory.create(owner, $composer);
            $composer.startReplaceableGroup(1729797275);
            // Owners with a default factory supply their own creation extras; others fall back to
            // the empty extras.
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                  ? ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            ViewModel created = app.compat.calls.ViewModel.viewModel(StartRideSessionViewModel.class, owner, factory, extras, $composer);
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            resolvedViewModel = (StartRideSessionViewModel)created;
         }

         $composer.endDefaults();
         // All three strings below are looked up through the current value of this state, with
         // message itself used as a translation key.
         State translationsState = StateCollector.collectAsState(resolvedViewModel.getScope().observe(), $composer);
         String title = SystemBarsKt.resolveString((StringResolver)translationsState.getValue(), "alert.logout.title", $composer);
         String submit = SystemBarsKt.resolveString((StringResolver)translationsState.getValue(), "alert.logout.submit", $composer);
         String text = SystemBarsKt.resolveString((StringResolver)translationsState.getValue(), message, $composer);
         // Each callback has its own replace group and key, and is rebuilt only when the view
         // model instance changes or the slot is still empty, so recompositions reuse the same
         // reference.
         $composer.startReplaceGroup(809260282);
         boolean dismissChanged = $composer.changedInstance(resolvedViewModel);
         Object dismissAction = $composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if(dismissChanged || dismissAction==empty) {
            LogoutDialogAction reference = new LogoutDialogAction(0, resolvedViewModel, StartRideSessionViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 8);
            $composer.updateRememberedValue(reference);
            dismissAction = reference;
         }

         KFunction onDismiss = (KFunction)dismissAction;
         $composer.endReplaceGroup();
         $composer.startReplaceGroup(809265789);
         boolean logoutChanged = $composer.changedInstance(resolvedViewModel);
         Object logoutAction = $composer.rememberedValue();
         if(logoutChanged || logoutAction==empty) {
            LogoutDialogAction reference = new LogoutDialogAction(0, resolvedViewModel, StartRideSessionViewModel.class, "onLogoutButtonClick", "onLogoutButtonClick()V", 0, 9);
            $composer.updateRememberedValue(reference);
            logoutAction = reference;
         }

         KFunction onLogout = (KFunction)logoutAction;
         $composer.endReplaceGroup();
         long coral = Palette.coral();
         $composer.startReplaceGroup(809270426);
         boolean cancelChanged = $composer.changedInstance(resolvedViewModel);
         Object cancelAction = $composer.rememberedValue();
         if(cancelChanged || cancelAction==empty) {
            // Cancel is bound to onDismissRequest just like the dismiss action, so both refer to
            // the same view model method.
            LogoutDialogAction reference = new LogoutDialogAction(0, resolvedViewModel, StartRideSessionViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 10);
            $composer.updateRememberedValue(reference);
            cancelAction = reference;
         }

         KFunction onCancel = (KFunction)cancelAction;
         $composer.endReplaceGroup();
         AlertDialog.show((Function0)onDismiss, "😔", null, title, 0L, null, 0L, null, text, (Function0)onCancel, submit, (Function0)onLogout, coral,
               false, false, null, null, null, null, null, null, 0L, null, $composer, 48, 384, 0, 8380660);
      }

      // Reached on both the skip and compose paths; the restart object is built from the resolved
      // view model, the message and the original changed flags.
      ScopeUpdateScope scope = $composer.endRestartGroup();
      if(scope!=null) {
         scope.updateScope(new LogoutDialogRestart(resolvedViewModel, message, changed, 7));
      }
   }
}
