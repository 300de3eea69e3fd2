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
import app.ui.callbacks.ScreenLambda;
import app.ui.components.AlertDialog;
import app.ui.components.StateCollector;
import app.ui.util.SystemBarsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import app.map.ScreenActionReference;
import registration.RegistrationScreenState;
import app.startride.session.StartRideSessionViewModel;
import sheet.BottomSheetLayoutInfo;
import sheet.SheetBindings;
import sheet.SheetContentLambda;
import sheet.SheetStateEffect;
import app.theme2.Palette;
import app.ui.StringResolver;
import kotlin.Unit;

/**
 * Bounded lookups only accept a boundary when a further boundary exists beyond it, and they return
 * -1 otherwise.
 */
public abstract class LogoutConfirmation implements SegmentFinder {

   public abstract int next(int index);

   public abstract int previous(int index);

   // Only returns a boundary that has a further one beyond it
   @Override
	public int nextStartBoundary(int index) {
      int next = this.next(index);
      if(next==-1) {
         return -1;
      } else {
         return this.next(next)==-1?-1:next;
      }
   }

   @Override
	public int previousEndBoundary(int index) {
      int previous = this.previous(index);
      if(previous==-1) {
         return -1;
      } else {
         return this.previous(previous)==-1?-1:previous;
      }
   }

   @Override
	public int previousStartBoundary(int index) {
      return this.previous(index);
   }

   @Override
	public int nextEndBoundary(int index) {
      return this.next(index);
   }

	public static final void showActionButton(StripeBottomSheetState controller, BottomSheetLayoutInfo layoutInfo, Function0 action, ComposableLambda content, Composer composer, int changed) {
      Modifier.Companion modifierCompanion = Modifier.Companion;
      ComposerImpl $composer = (ComposerImpl)composer;
      $composer.startRestartGroup(-2027717252);
      int $dirty;
      // When the caller's bits for a parameter are already set they are trusted as they are;
      // otherwise the composer is asked whether that parameter changed.
      if((changed & 6)==0) {
         $dirty = ($composer.changedInstance(controller) ? 4 : 2) | changed;
      } else {
         $dirty = changed;
      }

      if((changed & 48)==0) {
         $dirty |= $composer.changed(layoutInfo) ? 32 : 16;
      }

      if((changed & 384)==0) {
         $dirty |= $composer.changed(modifierCompanion) ? 256 : 128;
      }

      if((changed & 3072)==0) {
         $dirty |= $composer.changedInstance(action) ? 2048 : 1024;
      }

      if((changed & 0x6000)==0) {
         $dirty |= $composer.changedInstance(content) ? 16384 : 8192;
      }

      // The mask 0x2493 is 9362 only when all five parameters are unchanged.
      if(($dirty & 0x2493)==9362 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         Unit effectKey = Unit.INSTANCE;
         $composer.startReplaceableGroup(-106845509);
         // The effect is rebuilt when either the action or the controller changes, so a stale
         // action is never kept.
         boolean invalid = ($dirty & 7168)==2048 | $composer.changedInstance(controller);
         Object effect = $composer.rememberedValue();
         if(invalid || effect==Composer.Companion.getEmpty()) {
            effect = new SheetStateEffect(controller, action, null);
            $composer.updateRememberedValue(effect);
         }

         Function2 effectBlock = (Function2)effect;
         $composer.endReplaceableGroup();
         // With Unit as its key, the effect is launched only once per composition, and it
         // relaunches only if it leaves the composition and comes back.
         Effects.LaunchedEffect($composer, effectKey, effectBlock);
         Modifier sheetModifier = WindowInsetsPadding_androidKt.imePadding(WindowInsetsPadding_androidKt.statusBarsPadding(modifierCompanion));
         ComposableLambda sheetContent = ComposableLambdaKt.rememberComposableLambda(-1631825366, true, new SheetContentLambda(content, 0), $composer, 54);
         ComposableLambda defaultContent = SheetBindings.content;
         ModalBottomSheetState sheetState = controller.getModalBottomSheetState();
         Shape sheetShape = layoutInfo.sheetShape;
         long scrimColor = layoutInfo.scrimColor;
         ModalBottomSheet.ModalBottomSheetLayout(sheetContent, sheetModifier, sheetState, false, sheetShape, 0, layoutInfo.sheetBackgroundColor, 0L, scrimColor, defaultContent, $composer, 805506566, 128);
      }

      ScopeUpdateScope scope = $composer.endRestartGroup();
      if(scope!=null) {
         scope.updateScope(new RegistrationScreenState(controller, layoutInfo, action, content, changed, 2));
      }
   }

	public static final void showLogoutDialog(StartRideSessionViewModel viewModel, String message, Composer composer, int changed) {
      ComposerImpl $composer = (ComposerImpl)composer;
      $composer.startRestartGroup(1322876400);
      StartRideSessionViewModel resolvedViewModel;
      // The view model bit is always treated as changed because of the forced 2, so only the
      // message decides whether the call can be skipped.
      if(((changed | 2 | ($composer.changed(message) ? 32 : 16)) & 0x13)==18 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
         resolvedViewModel = viewModel;
      } else {
         $composer.startDefaults();
         // During a restart with valid defaults, the view model that was passed in is reused and
         // no new one is resolved.
         if((changed & 1)!=0 && !$composer.getDefaultsInvalid()) {
            $composer.skipToGroupEnd();
            resolvedViewModel = viewModel;
         } else {
            $composer.startReplaceableGroup(1890788296);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent($composer);
            if(owner==null) {
               // The view model cannot be resolved without an owner, so composing this outside an
               // owner fails immediately.
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            ViewModelProvider.Factory factory = ViewModelKeyFactory.create(owner, $composer);
            $composer.startReplaceableGroup(1729797275);
            // Owners that have a default factory supply their own creation extras, and all other
            // owners use empty extras.
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                  ? ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            ViewModel created = app.compat.calls.ViewModel.viewModel(StartRideSessionViewModel.class, owner, factory, extras, $composer);
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            resolvedViewModel = (StartRideSessionViewModel)created;
         }

         $composer.endDefaults();
         State translationsState = StateCollector.collectAsState(resolvedViewModel.getScope().observe(), $composer);
         String title = SystemBarsKt.resolveString((StringResolver)translationsState.getValue(), "alert.logout.title", $composer);
         String submit = SystemBarsKt.resolveString((StringResolver)translationsState.getValue(), "alert.logout.submit", $composer);
         String text = SystemBarsKt.resolveString((StringResolver)translationsState.getValue(), message, $composer);
         $composer.startReplaceGroup(809260282);
         // Each handler is remembered separately and rebuilt only when the view model instance
         // changes, so the dialog does not see new lambdas on every recomposition.
         boolean dismissChanged = $composer.changedInstance(resolvedViewModel);
         Object dismissAction = $composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if(dismissChanged || dismissAction==empty) {
            ScreenActionReference reference = new ScreenActionReference(0, resolvedViewModel, StartRideSessionViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 8);
            $composer.updateRememberedValue(reference);
            dismissAction = reference;
         }

         KFunction onDismiss = (KFunction)dismissAction;
         $composer.endReplaceGroup();
         $composer.startReplaceGroup(809265789);
         boolean logoutChanged = $composer.changedInstance(resolvedViewModel);
         Object logoutAction = $composer.rememberedValue();
         if(logoutChanged || logoutAction==empty) {
            ScreenActionReference reference = new ScreenActionReference(0, resolvedViewModel, StartRideSessionViewModel.class, "onLogoutButtonClick", "onLogoutButtonClick()V", 0, 9);
            $composer.updateRememberedValue(reference);
            logoutAction = reference;
         }

         KFunction onLogout = (KFunction)logoutAction;
         $composer.endReplaceGroup();
         long coral = Palette.coral();
         $composer.startReplaceGroup(809270426);
         boolean cancelChanged = $composer.changedInstance(resolvedViewModel);
         Object cancelAction = $composer.rememberedValue();
         // Cancelling calls the same onDismissRequest as dismissing does, so both close the dialog
         // without logging out.
         if(cancelChanged || cancelAction==empty) {
            ScreenActionReference reference = new ScreenActionReference(0, resolvedViewModel, StartRideSessionViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 10);
            $composer.updateRememberedValue(reference);
            cancelAction = reference;
         }

         KFunction onCancel = (KFunction)cancelAction;
         $composer.endReplaceGroup();
         AlertDialog.show((Function0)onDismiss, "😔", null, title, 0L, null, 0L, null, text, (Function0)onCancel, submit, (Function0)onLogout, coral,
               false, false, null, null, null, null, null, null, 0L, null, $composer, 48, 384, 0, 8380660);
      }

      ScopeUpdateScope scope = $composer.endRestartGroup();
      if(scope!=null) {
         // The view model that was resolved is captured here, so a restart reuses it instead of
         // looking it up again.
         scope.updateScope(new ScreenLambda(resolvedViewModel, message, changed, 7));
      }
   }
}
